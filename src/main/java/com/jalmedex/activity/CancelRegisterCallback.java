/*
 * Handles the server reply to a cancel-registration request for
 * LittleFriendsCircleActivityRegisterActivity. Code "0" shows a fixed message and closes the
 * screen. Code "1" shows the server's errorMessage when present. Every other outcome, including a
 * missing code or a request exception, shows the same fixed failure text.
 */
package com.jalmedex.activity;

import com.jalmedex.net.task.ResultCallback;
import java.util.Map;

class CancelRegisterCallback implements ResultCallback<Map<String, Object>> {

	private final LittleFriendsCircleActivityRegisterActivity activity;
	
	CancelRegisterCallback(LittleFriendsCircleActivityRegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Map<String, Object> result) {
		// A missing responseCode gives null here and falls through to the last branch.
		String responseCode = (String)result.get("responseCode");
		if (responseCode != null && responseCode.equals("0")){
			activity.showToast("\u53d6\u6d88\u62a5\u540d\u6210\u529f\uff01");
			// The screen is closed only after a confirmed cancellation; every failure path leaves
			// it open.
			activity.finish();
		} else if (responseCode != null && responseCode.equals("1")){
			String errorMessage = (String)result.get("errorMessage");
			if (errorMessage != null){
				activity.showToast(errorMessage);
			} else {
				activity.showToast("\u53d6\u6d88\u62a5\u540d\u5931\u8d25\uff01");
			}
		} else  {
			activity.showToast("\u53d6\u6d88\u62a5\u540d\u5931\u8d25\uff01");
		}
	}

	@Override
	public void onError(Exception exception) {
		activity.showToast("\u53d6\u6d88\u62a5\u540d\u5931\u8d25\uff01");
	}
	
}
