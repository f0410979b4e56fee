/*
 * Posted to the UI handler after a successful save; it calls onWorkComplete with the output path
 * and the extras captured by the save thread.
 */
package com.jalmedex.activity;

import android.os.Bundle;

class SaveCompleteRunnable implements Runnable {

    final SaveSoundFileThread saveThread;
    private final String outPath;
    private final Bundle extras;

    SaveCompleteRunnable(SaveSoundFileThread saveThread, String outPath, Bundle extras) {
        this.saveThread = saveThread;
        this.outPath = outPath;
        this.extras = extras;
    }

    @Override
    public void run() {
        saveThread.activity.onWorkComplete(outPath, extras);
    }
}
