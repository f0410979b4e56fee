/*
 * Click handler for the sex row of PersonalInfoActivity. It uses the page's package-visible fields
 * directly: it makes the modify button visible first, so the button stays shown even if the dialog
 * is dismissed.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 个人信息性别点击监听事件
 * 
 */
class PersonalInfoSexClickListener implements View.OnClickListener {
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
	PersonalInfoSexClickListener(
			final PersonalInfoActivity thePersonalInfoActivity) {
		activity = thePersonalInfoActivity;
	}

	@Override
	public void onClick(final View v) {
		activity.modifyButton.setVisibility(View.VISIBLE);
		// Reveals the modify button, then opens the sex choice dialog for the user.
		activity.showSexDialog();
	}
}
