/*
 * Applies the follow state fetched from the server to UserMainPageActivity. On code "0" it stores
 * isConcerned in followState and picks the followed or unfollowed button image from that value;
 * other codes and errors change nothing.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class UserMainPageFollowStateCallback implements ResultCallback<Map<String, Object>> {

	final UserMainPageActivity activity;

	UserMainPageFollowStateCallback(UserMainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Map<String, Object> returnValue) {
		String responseCode = (String) returnValue.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {
			String isFollow = (String) returnValue.get("isConcerned");
			// A missing isConcerned keeps the earlier followState, so the image reflects whatever
			// value was already set.
			if (isFollow != null) {
				activity.followState = isFollow;
			}
			if (activity.followState != null && activity.followState.equals("1")) {
				activity.followButton.setImageResource(R.drawable.btn_guanzhu_on_button_item);

			} else {
				activity.followButton.setImageResource(R.drawable.btn_guanzhu_button_item);

			}
		} else if (responseCode != null && responseCode.equals("1")) {

		}
	}

	@Override
	public void onError(Exception e) {

	}

}
