/*
 * Opens a date picker seeded with activity.defaultBirthday that writes into the age text view, and
 * first shows the save button because the profile may now change.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.util.DateTimePicker;

/**
 * 选择修改生日点击监听事件
 * 
 */
class PersonalInfoBirthdayClickListener implements View.OnClickListener {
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
	PersonalInfoBirthdayClickListener(
			final PersonalInfoActivity thePersonalInfoActivity) {
		activity = thePersonalInfoActivity;
	}

	@Override
	public void onClick(final View v) {
		activity.modifyButton.setVisibility(View.VISIBLE);
		final DateTimePicker dateTimePicker = new DateTimePicker(activity,
				activity.defaultBirthday);
		dateTimePicker.showDateTimeDialog(activity.ageText);
	}
}
