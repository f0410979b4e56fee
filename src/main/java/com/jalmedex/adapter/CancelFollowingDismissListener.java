/*
 * Negative button of the unfollow dialog. Its handler is empty, so the dialog just closes without
 * sending any request.
 */
package com.jalmedex.adapter;

import android.content.DialogInterface;

class CancelFollowingDismissListener implements DialogInterface.OnClickListener {

	final CancelFollowingClickListener clickListener;

	CancelFollowingDismissListener(CancelFollowingClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
