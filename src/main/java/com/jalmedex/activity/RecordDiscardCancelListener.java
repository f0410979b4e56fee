/*
 * Handler for the keep-recording button of RecordDiscardDialogClickListener's prompt; the click
 * only lets the dialog close, leaving recording paused.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class RecordDiscardCancelListener implements DialogInterface.OnClickListener {

	RecordDiscardCancelListener(RecordDiscardDialogClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}

	final RecordDiscardDialogClickListener listener;
}
