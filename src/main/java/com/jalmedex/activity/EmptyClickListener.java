/*
 * Click listener whose onClick does nothing, so a view using it accepts clicks without any effect.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 空点击事件
 */
class EmptyClickListener implements View.OnClickListener {
    final WeiListenRecordingStudioSoundEditActivity activity;
    EmptyClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {

    }
}
