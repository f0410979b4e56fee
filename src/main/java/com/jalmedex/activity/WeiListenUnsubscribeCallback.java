/*
 * Handles the reply to an unsubscribe request. Code "0" sets subscribed to "0" and shows the plain
 * button image; WeiListenSubscribeClickListener then treats the next click as a subscribe. Code
 * "1" shows errorMessage, or a fixed failure text when there is none.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class WeiListenUnsubscribeCallback implements
		ResultCallback<Map<String, Object>> {

	final WeiListenAlbumDetailActivity activity;

	WeiListenUnsubscribeCallback(WeiListenAlbumDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Map<String, Object> returnValue) {
		String responseCode = (String) returnValue.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {

			activity.showToast("取消订阅成功！");
			activity.subscribed = "0";
			activity.subscribeButton
					.setImageResource(R.drawable.wei_listen_btn_dingyue_button_item);
		} else if (responseCode != null && responseCode.equals("1")) {
			String errorMessage = (String) returnValue.get("errorMessage");
			if (errorMessage != null) {
				activity.showToast(errorMessage);
			} else {
				activity.showToast("取消订阅失败！");
			}
		} else {
			// Missing or unknown codes, and transport errors, show only the failure toast.
			activity.showToast("取消订阅失败！");
		}
	}

	@Override
	public void onError(Exception e) {
		activity.showToast("取消订阅失败！");
	}

}
