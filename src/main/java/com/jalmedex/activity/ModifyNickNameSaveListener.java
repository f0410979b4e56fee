/*
 * Click handler for the save button of ModifyNickNameActivity. It is built with that page and
 * keeps the page in a package-visible final field, and its click method reads nothing from that
 * field.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.util.Logger;

/**
 * 保存昵称监听事件
 * 
 */
class ModifyNickNameSaveListener implements View.OnClickListener {
	/**
	 * 昵称修改页面
	 */
	final ModifyNickNameActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param theModifyNickNameActivity
	 *            昵称修改页面
	 */
	ModifyNickNameSaveListener(
			final ModifyNickNameActivity theModifyNickNameActivity) {
		activity = theModifyNickNameActivity;
	}

	@Override
	public void onClick(final View view) {
		// A click here only writes a debug log line and leaves the nickname as it is.
		Logger.debug("TODO", "to be continue...");
	}
}
