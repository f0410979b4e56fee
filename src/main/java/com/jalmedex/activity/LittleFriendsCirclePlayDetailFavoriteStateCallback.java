/*
 * Applies the server's favourite-state reply to the detail screen. On responseCode "0" it stores
 * isStore in favoriteState when present, then shows the on icon for "1" and the off icon
 * otherwise. Any other code and any error leave the screen unchanged.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class LittleFriendsCirclePlayDetailFavoriteStateCallback implements ResultCallback<Map<String, Object>> {
	final LittleFriendsCirclePlayDetailActivity activity;
	LittleFriendsCirclePlayDetailFavoriteStateCallback(LittleFriendsCirclePlayDetailActivity activity){
		this.activity=activity;
	}
	@Override
	public void onSuccess(Map<String, Object> result) {
		String responseCode = (String) result.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {
			String isStore = (String) result.get("isStore");
			// A reply without isStore keeps the previous state, and the icon is still redrawn from
			// that state.
			if (isStore != null) {
				activity.favoriteState = isStore;
			}
			if (activity.favoriteState != null
					&& activity.favoriteState.equals("1")) {
				activity.favButton
						.setImageResource(R.drawable.navbar_btn_fav_on);
			} else {
				activity.favButton
						.setImageResource(R.drawable.navbar_btn_fav);
			}
		} else if (responseCode != null && responseCode.equals("1")) {
		}
	}

	@Override
	public void onError(Exception e) {
	}
}
