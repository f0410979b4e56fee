/*
 * PlayerCallback for WeiPaintSongDetailActivity. onStarted enables the play button, sets the pause
 * drawable and fills audioLengthText from the player's duration. Stop, completion and pause all
 * set the same play drawable, errors are only logged, and buffering and progress are ignored.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.cache.PlayerCallback;
import com.jalmedex.util.Logger;

/**
 * Keeps the play button image and the length label in step with player events.
 */
class SongDetailPlayerListener implements PlayerCallback {
    final WeiPaintSongDetailActivity activity;

    SongDetailPlayerListener(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStarted() {
        // The button is enabled on every start.
        activity.playButton.setEnabled(true);
        activity.playButton.setImageResource(R.drawable.index_btn_pause_button_item);

        // Integer division by 1000 drops the remainder; for example, a duration of 59999 gives 59.
        int rawAudioLength = activity.player.getDuration() / 1000;
        int maxAudioLength = 60;
        // The shown length is capped at 60. For example, 75 is shown as 60'' and 42 as 42''.
        int actualAudioLength = rawAudioLength > maxAudioLength ? maxAudioLength : rawAudioLength;

        // Two single quotes are appended as the seconds mark after the number.
        activity.audioLengthText.setText(actualAudioLength + "''");
    }

    @Override
    public void onStopped() {
        activity.playButton.setImageResource(R.drawable.index_btn_playing_button_item);
    }

    @Override
    public void onCompleted() {
        activity.playButton.setImageResource(R.drawable.index_btn_playing_button_item);
    }

    @Override
    public void onPaused() {

        activity.playButton.setImageResource(R.drawable.index_btn_playing_button_item);
    }

    @Override
    public void onError() {
        // Neither the button nor the length label changes on error.
        Logger.debug("PlayerListener", "onError");
    }

    @Override
    public void onBuffering(int percents) {

    }

    @Override
    public void onProgress(int progress) {

    }
}
