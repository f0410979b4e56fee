/*
 * Broadcast receiver tied to the picture book publish page; it holds that page and its onReceive
 * takes no action on incoming intents.
 */
package com.jalmedex.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 微绘本发布广播接收器
 * 
 */
class PublishWeiPaintReceiver extends BroadcastReceiver {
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
	PublishWeiPaintReceiver(
			final PublishWeiPaintBookActivity thePublishWeiPaintBookActivity) {
		activity = thePublishWeiPaintBookActivity;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
	}
}
