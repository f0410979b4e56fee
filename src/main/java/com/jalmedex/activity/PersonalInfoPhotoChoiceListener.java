/*
 * Acts on the choice made in the image source dialog of the personal info page.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

/**
 * 个人信息选择相片显示点击监听事件
 * 
 */
class PersonalInfoPhotoChoiceListener implements DialogInterface.OnClickListener {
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
	PersonalInfoPhotoChoiceListener(final PersonalInfoActivity thePersonalInfoActivity) {
		activity = thePersonalInfoActivity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Index 0, the first dialog item, opens the camera; every other index opens the gallery.
		if (which == 0) {
			activity.openCamera();
		} else {
			activity.openGallery();
		}
	}
}
