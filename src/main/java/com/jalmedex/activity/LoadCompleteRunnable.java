/*
 * Posted to the UI handler by the load thread, so onLoadComplete runs on the UI thread.
 */
package com.jalmedex.activity;

class LoadCompleteRunnable implements Runnable {

    final SoundFileLoadThread loadThread;

    LoadCompleteRunnable(SoundFileLoadThread loadThread) {
        this.loadThread = loadThread;
    }

    @Override
    public void run() {
        loadThread.activity.onLoadComplete();
    }
}
