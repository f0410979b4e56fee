/*
 * Clears the edit activity's dialogActive flag whenever the dialog this listener is attached to is
 * cancelled, for example by the back key.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

/**
 * 对话框取消时清除标志
 */
class CancelFlagListener implements DialogInterface.OnCancelListener {
    final WeiListenRecordingStudioSoundEditActivity activity;
    CancelFlagListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    public void onCancel(DialogInterface dialog) {
        activity.dialogActive = false;
    }
}
