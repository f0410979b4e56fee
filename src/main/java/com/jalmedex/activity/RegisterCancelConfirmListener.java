/*
 * Positive button of the cancel-confirmation dialog: it reaches the register screen through the
 * RegisterConfirmListener that built the dialog and calls cancelRegistration.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class RegisterCancelConfirmListener implements DialogInterface.OnClickListener {
	
	private final RegisterConfirmListener listener;
	
	RegisterCancelConfirmListener(RegisterConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		listener.activity.cancelRegistration();		
	}

}
