/*
 * Back button handler for the playing screen; a click finishes that activity.
 */
package com.jalmedex.activity;

import android.view.View;

class PlayingBackClickListener implements View.OnClickListener {

	PlayingBackClickListener(WeiPaintPlayingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

	final WeiPaintPlayingActivity activity;
}
