/*
 * Toggles playback of the recording, using playingRecording as its only state. When the flag is
 * set, it pauses and shows the play icon; otherwise it starts and shows the playing icon.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.R;
import com.jalmedex.util.Logger;

/**
 * 播放/暂停录音
 */
class RecordingPlayToggleListener implements View.OnClickListener {
    final WeiListenRecordingStudioSoundEditActivity activity;
    RecordingPlayToggleListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {
        // Each branch changes the icon, the player and the flag together, so the next press takes
        // the other branch.
        if (activity.playingRecording) {
            activity.recordPlayButton.setImageResource(R.drawable.recording_studio_ben_play_allow);
            activity.recordPlayer.pausePlayback();
            activity.playingRecording = false;
            Logger.verbose("AudioRecording", "停止播放录音" + String.valueOf(activity.recordingIndex));
        } else {
            activity.recordPlayButton.setImageResource(R.drawable.recording_studio_ben_playing);
            activity.recordPlayer.startPlayback();
            activity.playingRecording = true;
            Logger.verbose("AudioRecording", "播放录音" + String.valueOf(activity.recordingIndex));
        }
    }
}
