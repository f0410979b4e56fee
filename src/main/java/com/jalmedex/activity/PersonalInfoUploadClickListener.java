/*
 * Clicking the avatar area shows the personal info page's save button and then opens the image
 * source dialog, whose choice PersonalInfoPhotoChoiceListener handles.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 选择上传方式点击监听事件
 * 
 */
class PersonalInfoUploadClickListener implements View.OnClickListener {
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
	PersonalInfoUploadClickListener(
			final PersonalInfoActivity thePersonalInfoActivity) {
		activity = thePersonalInfoActivity;
	}

	@Override
	public void onClick(final View v) {
		activity.modifyButton.setVisibility(View.VISIBLE);
		activity.showImageSourceDialog();
	}
}
