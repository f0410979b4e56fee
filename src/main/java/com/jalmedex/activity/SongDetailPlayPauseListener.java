/*
 * Play/pause toggle of WeiPaintSongDetailActivity. On each tap it asks the activity's player for
 * its current state, then either pauses or resumes and swaps the play button between two
 * drawables.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.R;

class SongDetailPlayPauseListener implements View.OnClickListener {
    final WeiPaintSongDetailActivity activity;

    SongDetailPlayPauseListener(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The button image follows the player state at the moment of the tap: pause while playing,
        // play while paused.
        if (activity.player.isPlaying()) {

            activity.player.pause();
            activity.playButton.setImageResource(R.drawable.index_btn_playing_button_item);
        } else {

            // resume continues whatever is loaded; nothing here loads a track.
            activity.player.resume();
            activity.playButton.setImageResource(R.drawable.index_btn_pause_button_item);
        }
    }
}
