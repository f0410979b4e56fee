/*
 * Dialog button listener that closes the sound-edit activity with finish(); it does not look at
 * the clicked dialog or the button index.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

/**
 * 结束活动的按钮的点击事件
 */

class FinishOnClickListener implements DialogInterface.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;
    FinishOnClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        activity.finish();
    }
}
