/*
 * Handles a choice in the sex picker dialog. which indexes SEX_OPTIONS, so the dialog's items must
 * be listed in that array's order. The choice fills sexText and closes the dialog.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class RegisterSexPickerListener implements DialogInterface.OnClickListener {

	private final LittleFriendsCircleActivityRegisterActivity activity;
	
	RegisterSexPickerListener(LittleFriendsCircleActivityRegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.sexText.setText(activity.SEX_OPTIONS[which]);
		dialog.dismiss();
	}

}
