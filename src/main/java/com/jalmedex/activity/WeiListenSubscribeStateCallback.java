/*
 * Applies the subscription state fetched for the album to WeiListenAlbumDetailActivity. On code
 * "0" it stores isSubscribe in subscribed and sets the matching button image; other codes and
 * errors leave both as they were.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class WeiListenSubscribeStateCallback implements
		ResultCallback<Map<String, Object>> {

	final WeiListenAlbumDetailActivity activity;

	WeiListenSubscribeStateCallback(WeiListenAlbumDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Map<String, Object> returnValue) {
		String responseCode = (String) returnValue.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {
			String isSubscribe = (String) returnValue.get("isSubscribe");
			// A missing isSubscribe keeps the current value; anything but "1", including null,
			// shows the unsubscribed image.
			if (isSubscribe != null) {
				activity.subscribed = isSubscribe;
			}
			if (activity.subscribed != null
					&& activity.subscribed.equals("1")) {
				activity.subscribeButton
						.setImageResource(R.drawable.wei_listen_btn_dingyue_on_button_item);

			} else {
				activity.subscribeButton
						.setImageResource(R.drawable.wei_listen_btn_dingyue_button_item);

			}
		} else if (responseCode != null && responseCode.equals("1")) {

		}
	}

	@Override
	public void onError(Exception e) {

	}

}
