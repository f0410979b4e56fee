/*
 * Bridges the list's load-more event to the activity, requesting the page after the one
 * SayMoreDataCallback last counted.
 */
package com.jalmedex.activity;

import com.jalmedex.controls.LoadMoreListView;

class SayMoreLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {

	SayMoreLoadMoreListener(WeiPaintSayMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.loadPage(activity.currentPage + 1);
	}

	final WeiPaintSayMoreActivity activity;
}
