/*
 * Handler for the studio screen that does two jobs for each message. msg.what values 1 and 2 drive
 * the recording timer and stop the recording. Boolean extras in the message data report publish
 * results, open the edit view or start recording. Both parts run for every message.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalmedex.R;
import com.jalmedex.util.TimeFormatUtils;

/**
 * 发布结果处理
 */
class PublishResultHandler extends Handler {
    final WeiListenRecordingStudioSoundEditActivity activity;

    PublishResultHandler(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 录音计时，刷新界面
            case 1:
                // Each tick adds one second and passes the total as milliseconds, so 59 becomes 60
                // and 60000 is formatted.
                activity.recordingSeconds++;
                activity.recordingTimeText.setText(TimeFormatUtils.formatMinutesSeconds(activity.recordingSeconds * 1000));
                break;
            // 录音结束
            case 2:
                activity.stopRecording();
                break;
        }

        // 处理消息
        if(msg.getData().getBoolean("qiniuOk") && msg.getData().getBoolean("serverOk")) {
            activity.progressDialog.dismiss();
            activity.onPublishSuccess();
        }
        // Either failure flag alone dismisses the progress dialog and shows errorMessage taken
        // from the same data.
        if(msg.getData().getBoolean("qiniuNo") || msg.getData().getBoolean("serverNo")) {
            activity.progressDialog.dismiss();
            new AlertDialog.Builder(activity)
                    .setTitle("发布失败")
                    .setMessage(msg.getData().getString("errorMessage"))
                    .setPositiveButton("确认", new PublishErrorDialogListener(this))
                    .show();
        }

        // 编辑界面
        if(msg.getData().getBoolean("edit")) {
            activity.cutButton.setEnabled(false);
            activity.cutButton.setImageResource(R.drawable.recording_studio_ben_cut);

            activity.editLayout.setVisibility(View.VISIBLE);
            activity.recordLayout.setVisibility(View.GONE);
            activity.saveLayout.setVisibility(View.VISIBLE);
            activity.previewLayout.setVisibility(View.GONE);

            // 刷新编辑界面UI
            activity.refreshEditState();
        }

        // 录音开始
        if(msg.getData().getBoolean("record")) {
            activity.startRecording();
        }
    }
}
