package com.jalmedex.activity;

import android.view.View;

class RegisterSubmitListener2 implements View.OnClickListener {

	private final LittleFriendsCircleActivityRegisterActivity activity;
	
	RegisterSubmitListener2(LittleFriendsCircleActivityRegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Sex is picked from a dialog, not typed; see RegisterSexPickerListener.
		activity.showSexDialog();
	}

}
