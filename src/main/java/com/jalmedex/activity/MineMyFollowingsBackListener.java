/*
 * Back button handler for the followings page; a click finishes the MineMyFollowingsActivity it
 * holds, and the clicked view is not used.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 我的关注返回监听事件
 * 
 */
class MineMyFollowingsBackListener implements View.OnClickListener {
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
	MineMyFollowingsBackListener(
			final MineMyFollowingsActivity theMineMyFollowingsActivity) {
		activity = theMineMyFollowingsActivity;
	}

	@Override
	public void onClick(final View view) {
		activity.finish();
	}
}
