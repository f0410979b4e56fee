/*
 * Requests the page after activity.page from MineMyFollowingsActivity when the load-more list
 * reaches its end; MineMyFollowingsLoadCallback advances page after every full page it receives.
 */
package com.jalmedex.activity;

import com.jalmedex.controls.LoadMoreListView;

/**
 * 我的关注加载更多事件
 * 
 */
class MineMyFollowingsLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
	/**
	 * 我的关注页面
	 */
	final MineMyFollowingsActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param theMineMyFollowingsActivity
	 *            我的关注页面
	 */
	MineMyFollowingsLoadMoreListener(
			final MineMyFollowingsActivity theMineMyFollowingsActivity) {
		activity = theMineMyFollowingsActivity;
	}

	/**
	 * 加载更多事件
	 */
	@Override
	public void onLoadMore() {
		activity.loadPage(activity.page + 1);
	}
}
