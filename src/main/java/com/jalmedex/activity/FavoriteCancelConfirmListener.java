/*
 * Handles the positive button of the cancel-favorite dialog. It reaches the detail activity
 * through the favorite listener that built the dialog and asks it to cancel the favorite.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class FavoriteCancelConfirmListener implements DialogInterface.OnClickListener {
	final LittleFriendsCirclePlayDetailFavoriteListener parent;
	FavoriteCancelConfirmListener(LittleFriendsCirclePlayDetailFavoriteListener parent){
		this.parent=parent;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.activity.requestCancelFavorite();
	}
}
