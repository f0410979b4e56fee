/*
 * Click handler that, only during playback, moves the selection start to the current play
 * position. It adds playOffset to the player position in milliseconds, converts the sum to
 * waveform pixels, then redraws.
 */
package com.jalmedex.activity;

import android.view.View;

class SeekClickListener implements View.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;
    SeekClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.playing) {
            activity.startTime = activity.waveform.millisecsToPixels(
                    activity.mediaPlayer.getCurrentPosition() + activity.playOffset);
            activity.updateDisplay();
        }
    }
}
