/*
 * Handles the No button of the feedback confirmation dialog by doing nothing, and keeps the
 * FeedbackSubmitClickListener passed at construction.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class FeedbackCancelListener implements DialogInterface.OnClickListener {

	FeedbackCancelListener(FeedbackSubmitClickListener listener) {
		this.listener = listener;
	}

	/**
	 * No button: the dialog closes and nothing is submitted.
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}

	final FeedbackSubmitClickListener listener;
}
