package com.jalmedex.activity;

import android.view.View;

/**
 * 播放按钮的点击事件
 */
class PlayButtonClickListener implements View.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;
    PlayButtonClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }

    /**
     * While playing the button stops playback; otherwise it starts a PlaySelectionTask with no arguments.
     */
    @Override
    public void onClick(View sender) {
        if (activity.playing) {
            activity.stopPlayback();
        } else {
            activity.new PlaySelectionTask().execute(new String[0]);
        }
    }
}
