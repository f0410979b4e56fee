package com.jalmedex.activity;

import android.content.DialogInterface;

class RegisterCancelConfirmListener implements DialogInterface.OnClickListener {
	
	private final RegisterConfirmListener activity;
	
	RegisterCancelConfirmListener(RegisterConfirmListener activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Reaches the screen through the confirm listener's activity field, not directly.
		activity.activity.cancelRegistration();		
	}

}
