/*
 * Clicking the nick name field only shows the save button of the personal info page, marking that
 * the profile may be changed.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 选择修改昵称点击监听事件
 * 
 */
class PersonalInfoNicknameClickListener implements View.OnClickListener {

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
	PersonalInfoNicknameClickListener(final PersonalInfoActivity thePersonalInfoActivity) {
		activity = thePersonalInfoActivity;
	}

	@Override
	public void onClick(final View v) {
		activity.modifyButton.setVisibility(View.VISIBLE);
	}
}
