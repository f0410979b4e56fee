/*
 * Back-button handler that closes LittleFriendsCircleHandActivity by finishing it, with no other
 * cleanup.
 */
package com.jalmedex.activity;

import android.view.View;

class HandActivityBackListener implements View.OnClickListener {
	
	private final LittleFriendsCircleHandActivity activity;
	
	HandActivityBackListener(LittleFriendsCircleHandActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
