/*
 * Handles the reply to an unfollow request from UserMainPageActivity. Code "0" sets followState to
 * "0" and shows the unfollowed button image. Code "1" shows the server's errorMessage, or a fixed
 * failure text when there is none.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class UserMainPageUnfollowCallback implements ResultCallback<Map<String, Object>> {

	final UserMainPageActivity activity;

	UserMainPageUnfollowCallback(UserMainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Map<String, Object> returnValue) {
		String responseCode = (String) returnValue.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {

			activity.showToast("取消关注成功！");
			activity.followState = "0";
			activity.followButton.setImageResource(R.drawable.btn_guanzhu_button_item);
		} else if (responseCode != null && responseCode.equals("1")) {
			String errorMessage = (String) returnValue.get("errorMessage");
			if (errorMessage != null) {
				activity.showToast(errorMessage);
			} else {
				activity.showToast("取消关注失败！");
			}
		} else {
			// A missing or unrecognized response code, like a transport error below, only shows
			// the failure toast and keeps followState unchanged.
			activity.showToast("取消关注失败！");
		}
	}

	@Override
	public void onError(Exception e) {
		activity.showToast("取消关注失败！");
	}

}
