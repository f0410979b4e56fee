/*
 * Back button handler of WeiPaintSongDetailActivity. It always closes the screen, and only when
 * the activity's fromIndex flag is set does it first touch the shared player.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.MyApplication;

class SongDetailBackClickListener implements View.OnClickListener {
    final WeiPaintSongDetailActivity activity;

    SongDetailBackClickListener(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When opened from the index, playback stops and the app-wide player listener is restored
        // before leaving.
        if (activity.fromIndex) {
            activity.player.stop();
            activity.player.setCallback(MyApplication.getInstance().getPlayerListener());
        }
        // This runs on both paths. When fromIndex is false, the player keeps its current state and
        // callback.
        activity.finish();
    }
}
