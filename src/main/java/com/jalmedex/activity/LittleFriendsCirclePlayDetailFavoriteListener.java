/*
 * Handles clicks on the play detail screen's favorite button according to login state and
 * favoriteState.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jalmedex.MyApplication;

class LittleFriendsCirclePlayDetailFavoriteListener implements android.view.View.OnClickListener {
	final LittleFriendsCirclePlayDetailActivity activity;
	LittleFriendsCirclePlayDetailFavoriteListener(LittleFriendsCirclePlayDetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		// Logged-out users are sent to LoginActivity, and favoriteState is not checked.
		if (!MyApplication.getInstance().isLoggedIn()) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			// 已经收藏，可以取消收藏
			if (activity.favoriteState != null && activity.favoriteState.equals("1")) {
				// Cancelling asks for confirmation first. Only the dialog's positive button sends
				// the cancel request.
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
				alertDialog.setMessage("确认取消收藏？");
				alertDialog.setPositiveButton("确定", new FavoriteCancelConfirmListener(this));
				alertDialog.setNegativeButton("取消", new FavoriteCancelDismissListener(this));
				AlertDialog alert = alertDialog.create();
				alert.show();
			}
			// 还没收藏，点击可以收藏
			else if (activity.favoriteState != null && activity.favoriteState.equals("0")) {
				// A null favoriteState, or any value other than "0" and "1", makes the click do
				// nothing.
				activity.requestAddFavorite();
			}
		}
	}
}
