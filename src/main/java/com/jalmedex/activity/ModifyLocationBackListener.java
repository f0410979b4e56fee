/*
 * Back button handler for the location editing page; clicking finishes the ModifyLocationActivity
 * it holds, and the view argument is not read.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 位置修改返回监听事件
 * 
 */
class ModifyLocationBackListener implements View.OnClickListener {
	/**
	 * 位置修改页面
	 */
	final ModifyLocationActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param theModifyLocationActivity
	 *            位置修改页面
	 */
	ModifyLocationBackListener(
			final ModifyLocationActivity theModifyLocationActivity) {
		activity = theModifyLocationActivity;
	}

	@Override
	public void onClick(final View view) {
		activity.finish();
	}
}
