/*
 * Click handler that scrolls the waveform to the selection start by calling scrollToPosition with
 * activity.startTime.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 跳转到选区起点的按钮事件
 */
class SelectStartClickListener implements View.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;
    SelectStartClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View sender) {
        activity.scrollToPosition(activity.startTime);
    }
}
