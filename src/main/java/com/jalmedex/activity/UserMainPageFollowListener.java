/*
 * Follow button handler for a user page: a user who is not logged in goes to login, viewing one's
 * own page shows a toast, a followState of "1" unfollows, and anything else, including null,
 * follows.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

import com.jalmedex.MyApplication;

class UserMainPageFollowListener implements View.OnClickListener {

	final UserMainPageActivity activity;
	
	UserMainPageFollowListener(UserMainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(!MyApplication.getInstance().isLoggedIn()) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			String userId = MyApplication.getInstance().getUserInfo().getUserId();
			// Both IDs must be non-null to count as the same user; otherwise the follow logic
			// runs.
			if(activity.concernedUserId!=null&&userId!=null&&activity.concernedUserId.equals(userId)) {
				activity.showToast("自己不能关注自己哟！");
			} else if(activity.followState!=null&&activity.followState.equals("1")) {
				activity.unfollowUser();
			} else {
				activity.followUser();
			}
		}
	}
}
