/*
 * Handles taps on picture tiles by starting WeiPaintPlayingActivity from the owning adapter's
 * activity; the intent carries no extras and the tapped view is not read.
 */
package com.jalmedex.adapter;

import android.content.Intent;
import android.view.View;

import com.jalmedex.activity.WeiPaintPlayingActivity;

class PlayingClickListener implements View.OnClickListener {
    final WeiPaintMoreAdapter owner;

    PlayingClickListener(WeiPaintMoreAdapter adapter) {
        this.owner = adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.activity, WeiPaintPlayingActivity.class);
        owner.activity.startActivity(intent);
    }

}
