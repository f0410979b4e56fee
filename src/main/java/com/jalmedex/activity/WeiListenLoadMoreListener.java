/*
 * Loads the channel page after currentPage when the WeiListenActivity list asks for more; the
 * channel list callback advances currentPage.
 */
package com.jalmedex.activity;

import com.jalmedex.controls.LoadMoreListView;

class WeiListenLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {

	final WeiListenActivity activity;

	WeiListenLoadMoreListener(WeiListenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.loadPage(activity.currentPage + 1);
	}

}
