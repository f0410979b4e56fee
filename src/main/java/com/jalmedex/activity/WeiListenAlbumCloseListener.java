/*
 * Click handler that finishes WeiListenAlbumDetailActivity, closing the album detail screen
 * whichever view was clicked.
 */
package com.jalmedex.activity;

import android.view.View;

class WeiListenAlbumCloseListener implements View.OnClickListener {

	final WeiListenAlbumDetailActivity activity;

	WeiListenAlbumCloseListener(WeiListenAlbumDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
