/*
 * Click handler for the sex field of LittleFriendsCircleActivityRegisterActivity. It keeps that
 * activity in a private final field and passes every click to the activity's showSexDialog.
 */
package com.jalmedex.activity;

import android.view.View;

class RegisterSexFieldClickListener implements View.OnClickListener {

	private final LittleFriendsCircleActivityRegisterActivity activity;
	
	RegisterSexFieldClickListener(LittleFriendsCircleActivityRegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Sex is picked from a dialog, not typed; see RegisterSexPickerListener.
		activity.showSexDialog();
	}

}
