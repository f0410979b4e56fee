/*
 * Positive-button handler of the publish prompt: opens the personal info screen from the activity
 * held by the owning publish click listener.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PublishCompleteProfileListener implements DialogInterface.OnClickListener {

	final PublishClickListener parent;
	
	PublishCompleteProfileListener(PublishClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(parent.activity, PersonalInfoActivity.class);
		parent.activity.startActivity(intent);
	}
}
