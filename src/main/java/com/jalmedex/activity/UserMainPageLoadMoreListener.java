/*
 * Load-more listener that asks the activity for the page after currentPage, for example page 3
 * when currentPage is 2.
 */
package com.jalmedex.activity;

import com.jalmedex.controls.LoadMoreListView;

class UserMainPageLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {

	final UserMainPageActivity activity;
	
	UserMainPageLoadMoreListener(UserMainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		activity.loadPage(activity.currentPage + 1);
	}
}
