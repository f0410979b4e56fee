/*
 * Runnable that re-enables the forward button: it sets forwardEnabled and makes forwardButton
 * fully opaque with alpha 255.
 */
package com.jalmedex.activity;

class ShowEndHandleRunnable implements Runnable {

    final WeiListenRecordingStudioSoundEditActivity activity;

    ShowEndHandleRunnable(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.forwardEnabled = true;
        activity.forwardButton.setAlpha(255);
    }
}
