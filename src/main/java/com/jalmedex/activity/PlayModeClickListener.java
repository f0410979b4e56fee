/*
 * Switches between sequential play and single-track looping, keeping autoPlay, the player's
 * looping and the repeat button icon in step.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.R;

/**
 * 播放模式按钮点击事件
 */
class PlayModeClickListener implements View.OnClickListener{

    final WeiListenPlayingActivity activity;
    PlayModeClickListener(WeiListenPlayingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        // When autoPlay is true, play is sequential, so a press switches to looping the current
        // track and sets autoPlay to false.
        if (activity.autoPlay) {
            activity.repeatButton.setImageResource(R.drawable.play_btn_danqu);
            activity.player.enableLooping();
            activity.autoPlay = false;
        } else {
            activity.repeatButton.setImageResource(R.drawable.play_btn_shunxubof);
            activity.player.disableLooping();
            activity.autoPlay = true;
        }
    }
}
