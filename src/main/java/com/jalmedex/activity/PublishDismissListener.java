/*
 * Dialog button handler for the publish screen whose click does nothing itself, leaving the dialog
 * to close on its own.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class PublishDismissListener implements DialogInterface.OnClickListener {

	final PublishWeiPaintBookActivity activity;
	
	PublishDismissListener(PublishWeiPaintBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
