/*
 * Handles the back button of the play list screen by finishing LittleFriendsCirclePlayActivity and
 * returning to its launcher.
 */
package com.jalmedex.activity;

import android.view.View;

class LittleFriendsCirclePlayBackListener implements View.OnClickListener {
	final LittleFriendsCirclePlayActivity activity;
	LittleFriendsCirclePlayBackListener(LittleFriendsCirclePlayActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
