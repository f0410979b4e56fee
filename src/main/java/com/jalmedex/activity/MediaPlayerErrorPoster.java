/*
 * Runnable posted to the UI handler when preparing the media player fails, so showError runs on
 * the UI thread with the read-error text and the IOException.
 */
package com.jalmedex.activity;

import com.jalmedex.R;

import java.io.IOException;

class MediaPlayerErrorPoster implements Runnable {

    final MediaPlayerLoadThread loadThread;
    private final IOException error;
    MediaPlayerErrorPoster(MediaPlayerLoadThread loadThread, IOException e) {
        this.loadThread = loadThread;
        this.error = e;
    }
    @Override
    public void run() {
        loadThread.activity.showError("ReadError", loadThread.activity.getResources().getText(R.string.read_error), error);
    }
}
