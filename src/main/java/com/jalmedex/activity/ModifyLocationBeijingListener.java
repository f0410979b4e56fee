/*
 * Click handler for the Beijing choice on ModifyLocationActivity. It is built with that page and
 * keeps the page in a package-visible final field, but its click method reads nothing from it.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.util.Logger;

/**
 * 选中北京监听事件
 * 
 */
class ModifyLocationBeijingListener implements View.OnClickListener {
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
	ModifyLocationBeijingListener(
			final ModifyLocationActivity theModifyLocationActivity) {
		activity = theModifyLocationActivity;
	}

	@Override
	public void onClick(final View view) {
		// A click on the Beijing row only writes a debug log line and changes nothing on the
		// page.
		Logger.debug("TODO", "to be continue...");
	}
}
