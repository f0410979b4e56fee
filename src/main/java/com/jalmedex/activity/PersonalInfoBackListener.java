/*
 * Back button handler for the personal info page; a click finishes the PersonalInfoActivity it
 * holds without reading the view.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 个人信息返回监听事件
 * 
 */
class PersonalInfoBackListener implements View.OnClickListener {
	/**
	 * 个人信息页面
	 */
	final PersonalInfoActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param thePersonalInfoActivity
	 *            个人信息页面
	 */
	PersonalInfoBackListener(
			final PersonalInfoActivity thePersonalInfoActivity) {
		activity = thePersonalInfoActivity;
	}

	@Override
	public void onClick(final View view) {
		activity.finish();
	}
}
