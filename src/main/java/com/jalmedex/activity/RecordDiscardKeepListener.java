/*
 * Keep-recording handler for RecordDiscardClickListener's prompt; a click does nothing besides
 * closing the dialog, so recording stays paused.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class RecordDiscardKeepListener implements DialogInterface.OnClickListener {

	RecordDiscardKeepListener(RecordDiscardClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}

	final RecordDiscardClickListener listener;
}
