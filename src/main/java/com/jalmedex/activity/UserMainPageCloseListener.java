/*
 * Close button handler that finishes the user main page activity, returning to the screen beneath
 * it.
 */
package com.jalmedex.activity;

import android.view.View;

class UserMainPageCloseListener implements View.OnClickListener {

	final UserMainPageActivity activity;
	
	UserMainPageCloseListener(UserMainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
