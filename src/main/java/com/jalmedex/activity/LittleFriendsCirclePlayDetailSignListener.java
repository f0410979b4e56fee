/*
 * Routes a sign-up click on the play detail screen. Logged-out users go to LoginActivity, and
 * logged-in users go to the registration activity.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

import com.jalmedex.MyApplication;

class LittleFriendsCirclePlayDetailSignListener implements android.view.View.OnClickListener {
	final LittleFriendsCirclePlayDetailActivity activity;
	LittleFriendsCirclePlayDetailSignListener(LittleFriendsCirclePlayDetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		if (!MyApplication.getInstance().isLoggedIn()) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			Intent signIntent = new Intent(activity,
					LittleFriendsCircleActivityRegisterActivity.class);
			// The registration screen gets the activity's detailData and signState as extras, so
			// it must read these exact keys.
			signIntent.putExtra("little.friends.circle.detail.data.tag",
					activity.detailData);
			signIntent.putExtra("isSign",
					activity.signState);
			activity.startActivity(signIntent);
		}
	}
}
