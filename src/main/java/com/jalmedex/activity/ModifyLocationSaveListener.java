/*
 * Click handler for the save button on ModifyLocationActivity. It is built with that page and
 * keeps it in a package-visible final field, and a click leaves the page's location untouched.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.util.Logger;

/**
 * 保存位置监听事件
 * 
 */
class ModifyLocationSaveListener implements View.OnClickListener {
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
	ModifyLocationSaveListener(
			final ModifyLocationActivity theModifyLocationActivity) {
		activity = theModifyLocationActivity;
	}

	@Override
	public void onClick(final View view) {
		// A click on the save button only writes a debug log line and changes nothing on the
		// page.
		Logger.debug("TODO", "to be continue...");
	}
}
