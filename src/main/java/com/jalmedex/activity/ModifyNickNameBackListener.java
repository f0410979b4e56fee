/*
 * Back button handler for the nick name editing page; clicking finishes the ModifyNickNameActivity
 * it holds, and the view argument is not read.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 昵称修改返回监听事件
 * 
 */
class ModifyNickNameBackListener implements View.OnClickListener {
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
	ModifyNickNameBackListener(
			final ModifyNickNameActivity theModifyNickNameActivity) {
		activity = theModifyNickNameActivity;
	}

	@Override
	public void onClick(final View view) {
		activity.finish();
	}
}
