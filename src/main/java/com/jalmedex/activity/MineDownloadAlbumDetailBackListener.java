/*
 * Back button handler for the downloaded album detail page: a click finishes that activity,
 * returning to the screen beneath it; the clicked view is ignored.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 我下载过的故事集详情页面返回监听事件
 * 
 */
class MineDownloadAlbumDetailBackListener implements View.OnClickListener {
	/**
	 * 我下载过的故事集详情页面
	 */
	final MineMyDownloadAlbumDetailActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param theMineMyDownloadAlbumDetailActivity
	 *            我下载过的故事集详情页面
	 */
	MineDownloadAlbumDetailBackListener(
			final MineMyDownloadAlbumDetailActivity theMineMyDownloadAlbumDetailActivity) {
		activity = theMineMyDownloadAlbumDetailActivity;
	}

	/**
	 * 触发事件
	 * 
	 * @param view
	 *            不用
	 */
	@Override
	public void onClick(final View view) {
		activity.finish();
	}
}
