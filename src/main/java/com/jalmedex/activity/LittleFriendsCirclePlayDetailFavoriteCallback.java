/*
 * Handles the server's reply to an add-favorite request made from the play detail screen.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class LittleFriendsCirclePlayDetailFavoriteCallback implements ResultCallback<Map<String, Object>> {
	final LittleFriendsCirclePlayDetailActivity activity;
	LittleFriendsCirclePlayDetailFavoriteCallback(LittleFriendsCirclePlayDetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void onSuccess(Map<String, Object> result) {
		String responseCode = (String) result
				.get("responseCode");
		if (responseCode != null
				&& responseCode.equals("0")) {
			// On code "0", favoriteState becomes "1" and the button shows its "on" image. The next
			// favorite click will then offer to cancel the favorite instead.
			activity.showToast("收藏成功！");
			activity.favoriteState = "1";
			activity.favButton
					.setImageResource(R.drawable.navbar_btn_fav_on);
		} else if (responseCode != null
				&& responseCode.equals("1")) {
			String errorMessage = (String) result
					.get("errorMessage");
			// Code "1" shows the server's errorMessage when one is present. Any other code, a null
			// code or an exception shows the generic failure toast and leaves favoriteState
			// unchanged.
			if (errorMessage != null) {
				activity.showToast(errorMessage);
			} else {
				activity.showToast("收藏失败！");
			}
		} else {
			activity.showToast("收藏失败！");
		}
	}

	@Override
	public void onError(Exception e) {
		activity.showToast("收藏失败！");
	}
}
