/*
 * Runnable that re-enables the rewind button: it sets rewindEnabled and restores rewindButton to
 * full opacity with alpha 255.
 */
package com.jalmedex.activity;

class ShowStartHandleRunnable implements Runnable {

    final WeiListenRecordingStudioSoundEditActivity activity;
    ShowStartHandleRunnable(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.rewindEnabled = true;
        activity.rewindButton.setAlpha(255);
    }
}
