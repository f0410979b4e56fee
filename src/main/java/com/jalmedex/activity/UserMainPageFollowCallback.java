/*
 * Handles the server reply to a follow request from UserMainPageActivity. Code "0" marks the user
 * as followed and switches the button image. Code "1" shows the server's errorMessage, or a fixed
 * failure text when there is none.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class UserMainPageFollowCallback implements ResultCallback<Map<String, Object>> {

	final UserMainPageActivity activity;

	UserMainPageFollowCallback(UserMainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Map<String, Object> returnValue) {
		String responseCode = (String) returnValue.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {
			activity.showToast("关注成功！");
			// "1" is the followed value that UserMainPageFollowStateCallback also checks when it
			// picks the button image.
			activity.followState = "1";
			activity.followButton.setImageResource(R.drawable.btn_guanzhu_on_button_item);
		} else if (responseCode != null && responseCode.equals("1")) {
			String errorMessage = (String) returnValue.get("errorMessage");
			if (errorMessage != null) {
				activity.showToast(errorMessage);
			} else {
				activity.showToast("关注失败！");
			}
		} else {
			activity.showToast("关注失败！");
		}
	}

	@Override
	public void onError(Exception e) {
		// A transport failure gets the same toast as an unknown code, and followState keeps its
		// previous value.
		activity.showToast("关注失败！");
	}

}
