/*
 * Dialog button handler that goes with PicsResponseCallback for error prompts. It keeps the
 * callback it was made for in a final field, and its click method has an empty body.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

/**
 * 错误提示框的空点击事件
 */
class PicsDialogClickListener implements DialogInterface.OnClickListener {
    final PicsResponseCallback callback;

    PicsDialogClickListener(PicsResponseCallback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing; AlertDialog buttons dismiss the dialog on their own.
     */
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
    }
}
