package com.jalmedex.activity;

import com.jalmedex.R;

/**
 * Shows the read-error text together with the exception thrown while decoding the sound file.
 */
class LoadErrorPoster implements Runnable {

    final SoundFileLoadThread loadThread;
    private final Exception e;

    LoadErrorPoster(SoundFileLoadThread loadThread, Exception e) {
        this.loadThread = loadThread;
        this.e = e;
    }
    @Override
    public void run() {
        // The view is changed here, on the UI thread, not on the load thread.
        loadThread.activity.errorText.setText(e.toString());
        loadThread.activity.showError("ReadError", loadThread.activity.getResources().getText(R.string.read_error), e);
    }
}
