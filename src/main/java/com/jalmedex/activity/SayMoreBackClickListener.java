/*
 * Back button handler for the say-more screen; a click finishes that activity.
 */
package com.jalmedex.activity;

import android.view.View;

class SayMoreBackClickListener implements View.OnClickListener {

	SayMoreBackClickListener(WeiPaintSayMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

	final WeiPaintSayMoreActivity activity;
}
