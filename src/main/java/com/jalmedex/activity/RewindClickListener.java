/*
 * Skip-back button. While playing, it seeks 5000 ms earlier but not before minPosition; while
 * stopped, it just focuses the rewind button.
 */
package com.jalmedex.activity;

import android.view.View;

class RewindClickListener implements View.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;

    RewindClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        if (activity.playing) {
            int newpos = activity.mediaPlayer.getCurrentPosition() - 5000;
            // For example, at 3000 ms the target -2000 is raised to minPosition.
            if (newpos < activity.minPosition) {
                newpos = activity.minPosition;
            }
            activity.mediaPlayer.seekTo(newpos);
        } else {
            activity.rewindButton.requestFocus();
            activity.focusView(activity.rewindButton);
        }
    }
}
