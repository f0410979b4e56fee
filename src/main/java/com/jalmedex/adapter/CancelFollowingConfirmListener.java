/*
 * Positive button of the unfollow dialog. Confirming starts the request for the row whose position
 * the click listener stored on the adapter.
 */
package com.jalmedex.adapter;

import android.content.DialogInterface;

class CancelFollowingConfirmListener implements DialogInterface.OnClickListener {

	final CancelFollowingClickListener clickListener;

	CancelFollowingConfirmListener(CancelFollowingClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		clickListener.adapter.cancelFollowing();
	}

}
