/*
 * Close button handler that finishes the registration activity, returning to whatever screen lies
 * beneath it.
 */
package com.jalmedex.activity;

import android.view.View;

class RegisterCloseListener implements View.OnClickListener {

	final RegisterUserActivity activity;
	
	RegisterCloseListener(RegisterUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
