/*
 * Confirm button of the publish-failure dialog: it starts PersonalInfoActivity from the publish
 * page held by the handler, and the dialog closes as a standard AlertDialog button does.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * 微绘本发布失败确认对话框监听事件
 * 
 */
class PublishRetryDialogListener implements DialogInterface.OnClickListener {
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
	PublishRetryDialogListener(
			final PublishWeiPaintHandler thePublishWeiPaintHandler) {
		handler = thePublishWeiPaintHandler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		final Intent intent = new Intent(handler.activity,
				PersonalInfoActivity.class);
		handler.activity.startActivity(intent);
	}
}
