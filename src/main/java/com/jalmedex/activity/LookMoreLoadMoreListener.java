/*
 * Bridges the list's load-more event to the activity, requesting the page after the last one
 * LookMoreDataCallback recorded.
 */
package com.jalmedex.activity;

import com.jalmedex.controls.LoadMoreListView;

class LookMoreLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {

	LookMoreLoadMoreListener(WeiPaintLookMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.loadPictures(activity.page + 1);
	}

	final WeiPaintLookMoreActivity activity;
}
