/*
 * Settings row handler that opens the about screen on top of the settings activity, leaving
 * settings on the back stack.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

class SettingAboutListener implements View.OnClickListener {

	final SettingActivity activity;
	
	SettingAboutListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, AboutActivity.class);
		activity.startActivity(intent);
	}
}
