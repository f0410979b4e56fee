/*
 * Skip-forward button for the sound editor. During playback it moves the player 5000 ms ahead,
 * clamped to maxPosition; when stopped it only moves focus to the forward button.
 */
package com.jalmedex.activity;

import android.view.View;

class ForwardClickListener implements View.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;
    ForwardClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.playing) {
            int newpos = activity.mediaPlayer.getCurrentPosition() + 5000;
            // For example, at 58000 with a maxPosition of 60000, the target 63000 becomes 60000.
            if (newpos > activity.maxPosition) {
                newpos = activity.maxPosition;
            }
            activity.mediaPlayer.seekTo(newpos);
        } else {
            activity.forwardButton.requestFocus();
            activity.focusView(activity.forwardButton);
        }
    }
}
