/*
 * Back button handler for the user's own picture book page; a click finishes the
 * MineMySmallPaintBookActivity it was built with, ignoring the view.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 我的微绘本返回监听事件
 * 
 */
class MineMySmallPaintBookBackListener implements View.OnClickListener {
	/**
	 * 我的微绘本页面
	 */
	final MineMySmallPaintBookActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param theMineMySmallPaintBookActivity
	 *            我的微绘本页面
	 */
	MineMySmallPaintBookBackListener(
			final MineMySmallPaintBookActivity theMineMySmallPaintBookActivity) {
		activity = theMineMySmallPaintBookActivity;
	}

	@Override
	public void onClick(final View view) {
		activity.finish();
	}
}
