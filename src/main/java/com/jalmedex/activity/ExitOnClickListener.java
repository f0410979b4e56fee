/*
 * Dialog button listener that ends the sound-edit activity with finish(), whichever dialog or
 * button fired it.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

/**
 * 错误提示框的退出按钮点击事件
 */
class ExitOnClickListener implements DialogInterface.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;

    ExitOnClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.finish();
    }
}
