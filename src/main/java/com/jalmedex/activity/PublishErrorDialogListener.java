/*
 * Confirm button of the publish-failure dialog built by PublishResultHandler. It does nothing, so
 * clicking only closes the dialog.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

/**
 * 发布错误时，显示对话框监听器
 */
class PublishErrorDialogListener implements DialogInterface.OnClickListener {
    final PublishResultHandler handler;
    PublishErrorDialogListener(PublishResultHandler publishResultHandler) {
        this.handler = publishResultHandler;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
