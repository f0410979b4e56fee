/*
 * Back button handler for the fans page; a click finishes the MineMyFansActivity it was built with
 * and ignores the view.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 我的粉丝返回监听事件
 * 
 */
class MineMyFansBackListener implements View.OnClickListener {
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
	MineMyFansBackListener(final MineMyFansActivity theMineMyFansActivity) {
		activity = theMineMyFansActivity;
	}

	@Override
	public void onClick(final View view) {
		activity.finish();
	}
}
