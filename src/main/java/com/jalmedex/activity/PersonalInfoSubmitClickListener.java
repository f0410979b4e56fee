/*
 * Forwards a click on the personal info page's submit button to saveProfile, which starts the save
 * that PersonalInfoSaveCallback then answers.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 个人信息中提交按钮的监听事件
 * 
 */
class PersonalInfoSubmitClickListener implements View.OnClickListener {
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
	PersonalInfoSubmitClickListener(
			final PersonalInfoActivity thePersonalInfoActivity) {
		activity = thePersonalInfoActivity;
	}

	@Override
	public void onClick(final View v) {
		activity.saveProfile();
	}
}
