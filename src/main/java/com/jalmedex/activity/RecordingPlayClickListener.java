/*
 * Starts playback of the recording, switches the play button to its playing icon and sets
 * playingRecording, which RecordingPlayToggleListener reads.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.R;
import com.jalmedex.util.Logger;

/**
 * 播放录音
 */
class RecordingPlayClickListener implements View.OnClickListener {
    final WeiListenRecordingStudioSoundEditActivity activity;
    RecordingPlayClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {
        // Starts playback; the toggle shows playing, so its next press pauses.
        activity.recordPlayButton.setImageResource(R.drawable.recording_studio_ben_playing);
        activity.recordPlayer.startPlayback();
        activity.playingRecording = true;
        // Logs the current recordingIndex at the verbose level under the AudioRecording tag.
        Logger.verbose("AudioRecording", "播放录音" + String.valueOf(activity.recordingIndex));
    }
}
