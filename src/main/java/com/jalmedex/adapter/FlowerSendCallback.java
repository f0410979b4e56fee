/*
 * Handles the server's answer to sending a flower to a reading. Code "0" marks the AudioInfo as
 * sent, raises its count and redraws the adapter's rows. Code "1" shows the server's errorMessage,
 * or a fixed failure text when that is absent, and any other code or a request error shows that
 * failure text.
 */
package com.jalmedex.adapter;

import com.jalmedex.activity.BaseActivity;
import com.jalmedex.model.AudioInfo;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class FlowerSendCallback implements ResultCallback<Map<String, Object>> {
	final WeiPaintAdapter adapter;
	private final AudioInfo audioInfo;

	FlowerSendCallback(WeiPaintAdapter adapter, AudioInfo audioInfo) {
		super();
		this.adapter = adapter;
		this.audioInfo = audioInfo;
	}

	@Override
	public void onSuccess(Map<String, Object> result) {
		String responseCode = (String) result.get("responseCode");

		// The adapter's activity must be a BaseActivity, or this cast throws before any toast is
		// shown.
		BaseActivity baseActivity = (BaseActivity) adapter.activity;
		if (responseCode != null && responseCode.equals("0")) {
			baseActivity.showToast("送小红花成功！");
			// The reading is the one the flower was sent to. The count is raised locally instead
			// of being fetched again.
			audioInfo.setFlowerSent(true);
			audioInfo.setFlowerCount(audioInfo.getFlowerCount() + 1);
			adapter.notifyDataSetChanged();
		} else if (responseCode != null && responseCode.equals("1")) {
			String errorMessage = (String) result.get("errorMessage");
			if (errorMessage != null) {
				baseActivity.showToast(errorMessage);
			} else {
				baseActivity.showToast("送小红花失败！");
			}
		} else {
			baseActivity.showToast("送小红花失败！");
		}
	}

	@Override
	public void onError(Exception exception) {
		((BaseActivity) adapter.activity).showToast("送小红花失败！");
	}
}
