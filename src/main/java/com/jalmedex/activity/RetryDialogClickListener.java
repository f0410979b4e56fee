package com.jalmedex.activity;

import android.content.DialogInterface;

class RetryDialogClickListener implements DialogInterface.OnClickListener {

	RetryDialogClickListener(FeedbackSubmitClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Retry button: submits the feedback again through the owning activity.
	 */
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		listener.activity.submitFeedback();
	}

	final FeedbackSubmitClickListener listener;
}
