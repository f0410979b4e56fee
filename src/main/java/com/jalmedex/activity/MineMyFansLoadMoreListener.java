/*
 * Asks MineMyFansActivity for the page after activity.page whenever the load-more list reaches its
 * end; MineMyFansLoadCallback raises page after each full page.
 */
package com.jalmedex.activity;

import com.jalmedex.controls.LoadMoreListView;

/**
 * 我的粉丝加载更多事件
 * 
 */
class MineMyFansLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
	/**
	 * 我的粉丝页面
	 */
	final MineMyFansActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param theMineMyFansActivity
	 *            我的粉丝页面
	 */
	MineMyFansLoadMoreListener(final MineMyFansActivity theMineMyFansActivity) {
		activity = theMineMyFansActivity;
	}

	/**
	 * 加载更多事件
	 */
	@Override
	public void onLoadMore() {
		activity.loadPage(activity.page + 1);
	}
}
