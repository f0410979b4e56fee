/*
 * Dialog button listener that keeps a message and an exception from when the dialog was built,
 * then passes both to activity.handleError on click.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

/**
 * 错误提示框的按钮点击事件
 */
class RetryErrorClickListener implements DialogInterface.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;
    private final CharSequence message;
    private final Exception exception;

    RetryErrorClickListener(WeiListenRecordingStudioSoundEditActivity activity,
                            CharSequence message, Exception exception) {
        this.activity = activity;
        this.message = message;
        this.exception = exception;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.handleError(message, exception);
    }
}
