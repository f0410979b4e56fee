/*
 * Handles the Yes button of the feedback confirmation dialog, reaching the owning activity through
 * the FeedbackSubmitClickListener it holds and calling its submitFeedback.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class FeedbackConfirmListener implements DialogInterface.OnClickListener {

	FeedbackConfirmListener(FeedbackSubmitClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Yes button: submits the feedback through the owning activity.
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		listener.activity.submitFeedback();
	}

	final FeedbackSubmitClickListener listener;
}
