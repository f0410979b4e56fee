/*
 * Starts an update check from settings: a fresh AppUpdater with its flag set to true is created on
 * every click.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.util.AppUpdater;

class SettingUpdateListener implements View.OnClickListener {

	final SettingActivity activity;
	
	SettingUpdateListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUpdater appUpdater = new AppUpdater(activity, true);
		appUpdater.checkForUpdate();
	}
}
