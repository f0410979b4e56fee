/*
 * Click handler for the Shanghai choice on ModifyLocationActivity. It is built with that page and
 * keeps it in a package-visible final field, and a click sets no location on the page.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.util.Logger;

/**
 * 选中上海监听事件
 * 
 */
class ModifyLocationShanghaiListener implements View.OnClickListener {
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
	ModifyLocationShanghaiListener(
			final ModifyLocationActivity theModifyLocationActivity) {
		activity = theModifyLocationActivity;
	}

	@Override
	public void onClick(final View view) {
		// A click on the Shanghai row only writes a debug log line and changes nothing on the
		// page.
		Logger.debug("TODO", "to be continue...");
	}
}
