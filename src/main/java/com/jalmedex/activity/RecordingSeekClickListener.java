/*
 * While playing, moves the selection end to the current playback point, then redraws and restarts
 * playback.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 在录制过程中点击定位时间
 */
class RecordingSeekClickListener implements View.OnClickListener {
    final WeiListenRecordingStudioSoundEditActivity activity;
    RecordingSeekClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    // 以当前播放位置设置结束位置
    public void onClick(View view) {
        if (activity.playing) {
            // The player position is offset by playOffset and snapped by waveform.quantize before
            // it becomes endTime.
            activity.endTime = activity.waveform.quantize(activity.mediaPlayer.getCurrentPosition() + activity.playOffset);
            activity.refreshDisplay();
            activity.restartPlayback();
        }
    }
}
