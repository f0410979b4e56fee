/*
 * Handles the back button of the partner list screen by finishing the activity, which returns to
 * the screen that launched it.
 */
package com.jalmedex.activity;

import android.view.View;

class LittleFriendsCirclePartnerBackListener implements View.OnClickListener {
	final LittleFriendsCirclePartnerActivity activity;
	LittleFriendsCirclePartnerBackListener(LittleFriendsCirclePartnerActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
