/*
 * Item handler for the province dialog of PersonalInfoActivity. It writes the picked province name
 * into the page's location text and then closes the dialog, so a single tap completes the choice.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

/**
 * 个人信息选择城市点击监听事件
 * 
 */
class PersonalInfoProvinceChoiceListener implements
		DialogInterface.OnClickListener {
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
	PersonalInfoProvinceChoiceListener(final PersonalInfoActivity thePersonalInfoActivity) {
		activity = thePersonalInfoActivity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// which indexes provinces, so the dialog items must come from this same array, in the same
		// order.
		activity.locationText.setText(activity.provinces[which]);
		// The dialog is dismissed right after the text is set, so the new location shows as soon
		// as the dialog goes away.
		dialog.dismiss();
	}
}
