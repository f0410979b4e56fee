/*
 * Back button handler: a click finishes the look-more activity, closing that screen.
 */
package com.jalmedex.activity;

import android.view.View;

class LookMoreBackClickListener implements View.OnClickListener {

	LookMoreBackClickListener(WeiPaintLookMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

	final WeiPaintLookMoreActivity activity;
}
