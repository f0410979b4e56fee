/*
 * Listener for the confirm button of the avatar-failure dialog built by PersonalInfoAvatarHandler;
 * it keeps that handler, and a click adds nothing beyond the button's standard dialog closing.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

/**
 * 头像修改错误对话框监听事件
 * 
 */
class AvatarErrorDialogListener implements DialogInterface.OnClickListener {
	/**
	 * 头像修改处理信息对象
	 */
	final PersonalInfoAvatarHandler handler;

	/**
	 * 构造函数
	 * 
	 * @param thePersonalInfoAvatarHandler
	 *            头像修改处理信息对象
	 */
	AvatarErrorDialogListener(final PersonalInfoAvatarHandler thePersonalInfoAvatarHandler) {
		handler = thePersonalInfoAvatarHandler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}
}
