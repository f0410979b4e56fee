/*
 * Settings row handler that opens the personal info screen for editing the profile, with no extras
 * passed.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

class SettingProfileListener implements View.OnClickListener {

	final SettingActivity activity;
	
	SettingProfileListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PersonalInfoActivity.class);
		activity.startActivity(intent);
	}
}
