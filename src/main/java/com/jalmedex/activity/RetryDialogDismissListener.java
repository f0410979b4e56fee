package com.jalmedex.activity;

import android.content.DialogInterface;

class RetryDialogDismissListener implements DialogInterface.OnClickListener {

	RetryDialogDismissListener(FeedbackSubmitClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Dismiss choice: the dialog closes and no resubmission happens.
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}

	final FeedbackSubmitClickListener listener;
}
