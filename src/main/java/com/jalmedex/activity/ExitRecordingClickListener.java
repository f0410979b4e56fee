/*
 * Handles the exit-recording button. Any running recording is stopped first, and then a dialog
 * always asks whether to leave.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 退出录制界面
 */
class ExitRecordingClickListener implements View.OnClickListener {
    final WeiListenRecordingStudioSoundEditActivity activity;
    ExitRecordingClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {
        if (activity.isRecording) {
            activity.stopRecording();
        }

        // The positive "继续录制" button only closes the dialog. The negative "离开录制" button finishes
        // the activity through LeaveRecordingListener.
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setTitle("退出录音")
                .setMessage("退出录制将会丢失已经录好的音频，确认退出？")
                .setPositiveButton("继续录制", new ContinueRecordingListener(this))
                .setNegativeButton("离开录制", new LeaveRecordingListener(this))
                .show();
    }
}
