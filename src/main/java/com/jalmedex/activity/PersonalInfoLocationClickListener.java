/*
 * Click handler for the location row of PersonalInfoActivity. It works directly on the page's
 * package-visible fields, showing the modify button and then asking the page to open its province
 * dialog.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 点击位置事件
 * 
 */
class PersonalInfoLocationClickListener implements View.OnClickListener {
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
	PersonalInfoLocationClickListener(
			final PersonalInfoActivity thePersonalInfoActivity) {
		activity = thePersonalInfoActivity;
	}

	@Override
	public void onClick(final View v) {
		// This runs before the dialog opens, so the button stays visible even if the dialog is
		// closed without a choice.
		activity.modifyButton.setVisibility(View.VISIBLE);
		// Opens the province choice dialog. The chosen item fills the location text.
		activity.showProvinceDialog();
	}
}
