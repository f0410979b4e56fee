/*
 * Back-button handler for LittleFriendsCircleActivityRegisterActivity that only finishes the
 * screen, with no submit or cancel.
 */
package com.jalmedex.activity;

import android.view.View;

class RegisterBackListener implements View.OnClickListener {

	private final LittleFriendsCircleActivityRegisterActivity activity;
	
	RegisterBackListener(LittleFriendsCircleActivityRegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
