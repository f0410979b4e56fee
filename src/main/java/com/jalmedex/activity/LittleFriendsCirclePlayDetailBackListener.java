/*
 * Handles the back button of the play detail screen by finishing the activity, which returns to
 * the screen that started it.
 */
package com.jalmedex.activity;

import android.view.View;

class LittleFriendsCirclePlayDetailBackListener implements View.OnClickListener {
	final LittleFriendsCirclePlayDetailActivity activity;
	LittleFriendsCirclePlayDetailBackListener(LittleFriendsCirclePlayDetailActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
