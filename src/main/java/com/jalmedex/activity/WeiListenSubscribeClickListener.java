/*
 * Toggles the album subscription on click. A logged-out user is sent to LoginActivity; otherwise
 * subscribed "1" unsubscribes and "0" subscribes.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

import com.jalmedex.MyApplication;

class WeiListenSubscribeClickListener implements View.OnClickListener {

	final WeiListenAlbumDetailActivity activity;

	WeiListenSubscribeClickListener(WeiListenAlbumDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!MyApplication.getInstance().isLoggedIn()) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			if (activity.subscribed != null
					&& activity.subscribed.equals("1")) {
				activity.unsubscribe();
			} else if (activity.subscribed != null
					&& activity.subscribed.equals("0")) {
				activity.subscribe();
			}
		}
	}

}
