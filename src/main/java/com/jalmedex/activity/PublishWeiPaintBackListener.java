/*
 * Back button handler for the picture book publish page; a click finishes the
 * PublishWeiPaintBookActivity it holds and ignores the view.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 微绘本发布返回监听事件
 * 
 */
class PublishWeiPaintBackListener implements View.OnClickListener {
	/**
	 * 微绘本发布页面
	 */
	final PublishWeiPaintBookActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param thePublishWeiPaintBookActivity
	 *            微绘本发布页面
	 */
	PublishWeiPaintBackListener(
			final PublishWeiPaintBookActivity thePublishWeiPaintBookActivity) {
		activity = thePublishWeiPaintBookActivity;
	}

	@Override
	public void onClick(final View view) {
		activity.finish();
	}
}
