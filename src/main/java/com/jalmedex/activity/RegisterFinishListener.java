/*
 * Negative-button handler of the post-registration prompt that finishes the registration activity
 * instead of going on to profile editing.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class RegisterFinishListener implements DialogInterface.OnClickListener {
	
	final RegisterLoginCallback parent;
	
	RegisterFinishListener(RegisterLoginCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.finish();
	}
}
