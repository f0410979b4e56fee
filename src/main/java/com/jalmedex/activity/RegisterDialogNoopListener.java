/*
 * Negative button of the cancel-confirmation dialog. It ignores the click and the stored
 * RegisterConfirmListener, so the dialog closes without cancelling.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class RegisterDialogNoopListener implements DialogInterface.OnClickListener {

	private final RegisterConfirmListener listener;
	
	RegisterDialogNoopListener(RegisterConfirmListener listener){
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// do nothing
	}

}
