/*
 * Confirm handler for RecordDiscardDialogClickListener's prompt, closing the recording screen.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class RecordDiscardFinishListener implements DialogInterface.OnClickListener {

	RecordDiscardFinishListener(RecordDiscardDialogClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// timerTask may be null here, so it is checked before cancel; the activity finishes either
		// way.
		if (listener.activity.timerTask != null) {
			listener.activity.timerTask.cancel();
		}
		listener.activity.finish();
	}

	final RecordDiscardDialogClickListener listener;
}
