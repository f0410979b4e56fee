/*
 * Negative "离开录制" button of the exit-recording dialog. It finishes the studio activity, which it
 * reaches through its ExitRecordingClickListener owner.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class LeaveRecordingListener implements DialogInterface.OnClickListener {
    final ExitRecordingClickListener owner;
    LeaveRecordingListener(ExitRecordingClickListener owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int which) {
        owner.activity.finish();
    }
}
