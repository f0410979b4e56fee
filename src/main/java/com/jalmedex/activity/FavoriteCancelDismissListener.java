/*
 * Handles the negative button of the cancel-favorite dialog by doing nothing, so the dialog closes
 * and the favorite state stays as it was.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class FavoriteCancelDismissListener implements DialogInterface.OnClickListener {
	final LittleFriendsCirclePlayDetailFavoriteListener parent;
	FavoriteCancelDismissListener(LittleFriendsCirclePlayDetailFavoriteListener parent){
		this.parent=parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// do nothing
	}
}
