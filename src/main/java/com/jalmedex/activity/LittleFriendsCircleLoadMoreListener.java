/*
 * Asks LittleFriendsCircleActivity to load the page after its current page counter whenever the
 * load-more list view requests more.
 */
package com.jalmedex.activity;

import com.jalmedex.controls.LoadMoreListView;

class LittleFriendsCircleLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
	
	private final LittleFriendsCircleActivity activity;
	
	LittleFriendsCircleLoadMoreListener (LittleFriendsCircleActivity activity){
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.loadPage(activity.page + 1);
	}
}
