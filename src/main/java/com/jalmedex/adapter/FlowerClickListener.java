/*
 * Decides what a tap on a row's flower button does. With no logged-in user it opens the login
 * screen. It refuses with a toast when the page belongs to the logged-in user or the flower was
 * already sent, and otherwise asks the adapter to send one.
 */
package com.jalmedex.adapter;

import android.content.Intent;
import android.view.View;

import com.jalmedex.MyApplication;
import com.jalmedex.activity.LoginActivity;
import com.jalmedex.activity.UserMainPageActivity;
import com.jalmedex.model.AudioInfo;

class FlowerClickListener implements View.OnClickListener {

	final WeiPaintAdapter adapter;

	FlowerClickListener(WeiPaintAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		adapter.selectedFlowerPosition = position;
		AudioInfo audioInfo = adapter.items.get(position);
		if (!MyApplication.getInstance().isLoggedIn()) {
			Intent intent = new Intent(adapter.activity, LoginActivity.class);
			adapter.activity.startActivity(intent);
		} else {
			// Because of this cast, the adapter only works inside UserMainPageActivity once a user
			// is logged in.
			UserMainPageActivity userMainPageActivity = (UserMainPageActivity)adapter.activity;
			String loggedUserId = MyApplication.getInstance().getUserInfo().getUserId();
			// If either ID is null, the self check is skipped and the already-sent check decides.
			if (userMainPageActivity.getConcernedUserId() != null && loggedUserId != null
					&& userMainPageActivity.getConcernedUserId().equals(loggedUserId)) {
				userMainPageActivity.showToast("自己不能给自己送小红花哟！");
			} else if (audioInfo.isFlowerSent()) {
				userMainPageActivity.showToast("已经送过小红花了！");
			} else {
				adapter.sendFlower(audioInfo);
			}
		}
	}

}
