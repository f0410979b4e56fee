/*
 * Handles the server reply to an unfollow request sent by FollowingsAdapter.cancelFollowing. On
 * success it drops the chosen row and refreshes the list; in every other case it only shows a
 * toast.
 */
package com.jalmedex.adapter;

import com.jalmedex.activity.BaseActivity;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class CancelFollowingCallback implements ResultCallback<Map<String, Object>> {
	
	final FollowingsAdapter adapter; 
	
	CancelFollowingCallback(FollowingsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onSuccess(Map<String, Object> result) {
		// Code "0" removes the row at adapter.selectedPosition, which CancelFollowingClickListener
		// set before the dialog opened. Code "1" prefers the server's errorMessage, and a null or
		// any other code gets the generic failure toast.
		String responseCode = (String)result.get("responseCode");
		BaseActivity ba = (BaseActivity) adapter.activity;
		if (responseCode != null && responseCode.equals("0")) {
			ba.showToast("取消关注成功！");
			adapter.items.remove(adapter.selectedPosition);
			adapter.notifyDataSetChanged();
		} else if (responseCode != null && responseCode.equals("1")) {
			String errorMessage = (String)result.get("errorMessage");
			if (errorMessage != null) {
				ba.showToast(errorMessage);
			} else {
				ba.showToast("取消关注失败！");
			}
		} else {
			ba.showToast("取消关注失败！");
		}
	}

	@Override
	public void onError(Exception e) {
		BaseActivity ba = (BaseActivity) adapter.activity;
		ba.showToast("取消关注失败！");
	}

}
