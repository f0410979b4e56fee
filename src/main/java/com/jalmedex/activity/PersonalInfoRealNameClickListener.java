/*
 * Clicking the real name field shows the personal info page's save button, so edits there can then
 * be submitted.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 真实姓名点击监听事件
 * 
 */
class PersonalInfoRealNameClickListener implements View.OnClickListener {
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
	PersonalInfoRealNameClickListener(
			final PersonalInfoActivity thePersonalInfoActivity) {
		activity = thePersonalInfoActivity;
	}

	@Override
	public void onClick(final View v) {
		activity.modifyButton.setVisibility(View.VISIBLE);
	}
}
