/*
 * Runnable posted by the save thread so showError runs on the UI thread with the write or no-space
 * message. The exception is null in the no-space case.
 */
package com.jalmedex.activity;

class WriteErrorPoster implements Runnable {

    final SaveSoundFileThread saveThread;
    private final CharSequence errorMessage;
    private final Exception err;

    WriteErrorPoster(SaveSoundFileThread saveThread, CharSequence errorMessage, Exception err) {
        this.saveThread = saveThread;
        this.errorMessage = errorMessage;
        this.err = err;
    }
    @Override
    public void run() {
        saveThread.activity.showError("WriteError", errorMessage, err);
    }
}
