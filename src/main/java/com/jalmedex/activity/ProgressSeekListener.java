/*
 * Seeks the player when the user drags the progress bar, treating progress as a percentage of the
 * track duration.
 */
package com.jalmedex.activity;

import android.widget.SeekBar;

/**
 * 播放进度控制条点击事件
 */
class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener{

    final WeiListenPlayingActivity activity;

    ProgressSeekListener(WeiListenPlayingActivity weiListenPlayingActivity) {
        this.activity = weiListenPlayingActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Ignoring changes not made by the user stops progress set by code from seeking back. For
        // example, a duration of 200000 ms at progress 25 seeks to 50000 ms.
        if (fromUser) {
            int seekTime = (int) (float) (activity.player.getDuration() * (progress / 100.0));
            activity.player.seekTo(seekTime);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
