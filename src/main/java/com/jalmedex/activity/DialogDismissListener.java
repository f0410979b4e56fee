/*
 * Dialog button handler that simply dismisses the dialog it belongs to, whichever button was
 * pressed.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class DialogDismissListener implements android.content.DialogInterface.OnClickListener {

	final BaseActivity parent;
	
	DialogDismissListener(BaseActivity parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
