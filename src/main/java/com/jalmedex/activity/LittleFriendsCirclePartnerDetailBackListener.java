/*
 * Handles the back button of the partner detail screen by finishing the activity, so the screen
 * that started it reappears.
 */
package com.jalmedex.activity;

import android.view.View;

class LittleFriendsCirclePartnerDetailBackListener implements View.OnClickListener {
	final LittleFriendsCirclePartnerDetailActivity activity;
	LittleFriendsCirclePartnerDetailBackListener(LittleFriendsCirclePartnerDetailActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
