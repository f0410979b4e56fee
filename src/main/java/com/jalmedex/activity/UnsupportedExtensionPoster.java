/*
 * Runnable posted by the load thread to show the unsupported-extension message on the UI thread,
 * passing a new empty Exception to showError.
 */
package com.jalmedex.activity;

class UnsupportedExtensionPoster implements Runnable {

    final SoundFileLoadThread loadThread;
    private final String err;

    UnsupportedExtensionPoster(SoundFileLoadThread loadThread, String err) {
        this.loadThread = loadThread;
        this.err = err;
    }
    @Override
    public void run() {
        loadThread.activity.showError("UnsupportedExtension", err, new Exception());
    }
}
