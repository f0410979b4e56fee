/*
 * Settings row handler that opens the feedback screen on top of the settings activity, leaving
 * settings on the back stack.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

class SettingFeedbackListener implements View.OnClickListener {

	final SettingActivity activity;
	
	SettingFeedbackListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FeedBackActivity.class);
		activity.startActivity(intent);
	}
}
