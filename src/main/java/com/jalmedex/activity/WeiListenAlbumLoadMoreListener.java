/*
 * When the album detail list asks for more, requests the page after currentPage.
 * WeiListenProgramListCallback advances currentPage only after a full page of 10.
 */
package com.jalmedex.activity;

import com.jalmedex.controls.LoadMoreListView;

class WeiListenAlbumLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {

	final WeiListenAlbumDetailActivity activity;

	WeiListenAlbumLoadMoreListener(WeiListenAlbumDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.loadPage(activity.currentPage + 1);
	}

}
