/*
 * Back button handler for the publish-shot screen; a click finishes that activity and closes it.
 */
package com.jalmedex.activity;

import android.view.View;

class PublishShotBackClickListener implements View.OnClickListener {

	PublishShotBackClickListener(WeiPaintPublishShotActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.finish();
	}

	final WeiPaintPublishShotActivity activity;
}
