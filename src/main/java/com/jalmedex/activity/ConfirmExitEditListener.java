/*
 * Handles the positive "退出" button of the exit-edit dialog shown by ExitEditClickListener, and
 * reaches the activity through that owner.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * 确认退出，则显示录音界面
 */
class ConfirmExitEditListener implements DialogInterface.OnClickListener {
    final ExitEditClickListener owner;
    ConfirmExitEditListener(ExitEditClickListener owner) {
        this.owner = owner;
    }
    public void onClick(DialogInterface dialog, int which) {
        // With the flag cleared, the next exit press calls cancelEditing instead of asking again.
        // The layouts then switch from edit and save back to record and preview.
        owner.activity.hasPendingEdit = false;
        // 显示录音界面
        owner.activity.editLayout.setVisibility(View.GONE);
        owner.activity.recordLayout.setVisibility(View.VISIBLE);
        owner.activity.saveLayout.setVisibility(View.GONE);
        owner.activity.previewLayout.setVisibility(View.VISIBLE);
    }
}
