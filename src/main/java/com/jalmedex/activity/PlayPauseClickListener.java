package com.jalmedex.activity;

import android.view.View;

/**
 * 播放/暂停按钮点击事件
 */
class PlayPauseClickListener implements View.OnClickListener {

    final WeiListenPlayingActivity activity;

    PlayPauseClickListener(WeiListenPlayingActivity weiListenPlayingActivity) {
        this.activity = weiListenPlayingActivity;
    }

    @Override
    public void onClick(View v) {
        // The button icon is set by WeiListenPlayerStateListener in onStarted and onPaused, not here.
        if (activity.player.isPlaying()) {
            activity.player.pause();
        } else {
            activity.player.resume();
        }
    }
}
