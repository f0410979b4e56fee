/*
 * Listener for the cancel button of the publish-failure dialog built by PublishWeiPaintHandler; a
 * click adds nothing beyond the button's standard dialog closing.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

/**
 * 微绘本发布取消对话框监听事件
 * 
 */
class PublishCancelDialogListener implements DialogInterface.OnClickListener {
	/**
	 * 微绘本发布处理消息对象
	 */
	final PublishWeiPaintHandler handler;

	/**
	 * 构造函数
	 * 
	 * @param thePublishWeiPaintHandler
	 *            微绘本发布处理消息对象
	 */
	PublishCancelDialogListener(
			final PublishWeiPaintHandler thePublishWeiPaintHandler) {
		handler = thePublishWeiPaintHandler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}
}
