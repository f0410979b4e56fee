package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.util.Logger;

/**
 * 播放录音
 */
class RecordingPlayClickListener implements View.OnClickListener {
    final WeiListenRecordingStudioSoundEditActivity activity;
    RecordingPlayClickListener(WeiListenRecordingStudioSoundEditActivity WeiListenRecordingStudioSoundEditActivity) {
        this.activity = WeiListenRecordingStudioSoundEditActivity;
    }
    public void onClick(View view) {
        // Starts playback but leaves playingRecording and the toggle icon as they were.
        activity.recordPlayer.startPlayback();
        Logger.verbose("AudioRecording", "播放录音" + String.valueOf(activity.recordingIndex));
    }
}
