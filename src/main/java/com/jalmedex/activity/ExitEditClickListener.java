/*
 * Handles the exit-edit button. It stops an active recording, or cancels editing when nothing is
 * pending, and it asks for confirmation in a dialog only when an edit is pending.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 退出编辑按钮点击事件
 */
class ExitEditClickListener implements View.OnClickListener {
    final WeiListenRecordingStudioSoundEditActivity activity;
    ExitEditClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    // 为取消按钮添加事件
    public void onClick(View view) {
        // Stopping a recording skips cancelEditing. The hasPendingEdit check below is read after
        // these calls, so it sees any change they make.
        if (activity.isRecording) {
            activity.stopRecording();
        } else if (!activity.hasPendingEdit) {
            activity.cancelEditing();
        }

        if (activity.hasPendingEdit) {
            // 展示提醒信息
            // 如果确定退出，则显示录音界面和录音按钮
            AlertDialog alertDialog = new AlertDialog.Builder(activity)
                    .setTitle("退出编辑")
                    .setMessage("退出编辑将会丢失已编辑的音乐，是否确认退出？")
                    .setPositiveButton("退出", new ConfirmExitEditListener(this))
                    .setNegativeButton("继续编辑", new ContinueEditListener(this))
                    .show();
        }
    }
}
