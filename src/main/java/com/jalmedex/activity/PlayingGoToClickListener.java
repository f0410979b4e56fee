/*
 * Click listener bound to a WeiPaintPlayingActivity. The constructor stores that activity in the
 * final field declared at the bottom of the class, and the click method does not read it.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.util.Logger;

class PlayingGoToClickListener implements View.OnClickListener {

	PlayingGoToClickListener(WeiPaintPlayingActivity activity) {
		this.activity = activity;
	}

	/**
	 * Placeholder handler: clicks are only logged, with no other effect.
	 */
	@Override
	public void onClick(final View v) {
		Logger.debug("TODO", "to be continue...");
	}

	final WeiPaintPlayingActivity activity;
}
