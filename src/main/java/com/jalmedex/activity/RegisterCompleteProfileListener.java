/*
 * Positive-button handler of the post-registration prompt: opens the personal info screen, marking
 * the intent with a register extra.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RegisterCompleteProfileListener implements DialogInterface.OnClickListener {
	
	final RegisterLoginCallback parent;
	
	RegisterCompleteProfileListener(RegisterLoginCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(parent.activity, PersonalInfoActivity.class);
		intent.putExtra("register", "register");
		parent.activity.startActivity(intent);
	}
}
