/*
 * Positive "继续录制" button of the exit-recording dialog. It does nothing beyond the dialog closing,
 * and the activity stays open.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class ContinueRecordingListener implements DialogInterface.OnClickListener {
    final ExitRecordingClickListener owner;
    ContinueRecordingListener(ExitRecordingClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        // 继续录制，不做任何处理
    }
}
