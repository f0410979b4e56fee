/*
 * Handles the reply to the registration or password reset submission, choosing every message by
 * pageMode. Code 0 shows the matching success text and then logs in through the activity; code 1
 * shows the server's error or the mode's failure text; any other code or a network error shows the
 * failure text without logging in.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class RegisterSubmitCallback implements ResultCallback<Map<String, Object>> {
	
	final RegisterSubmitListener parent;
	
	RegisterSubmitCallback(RegisterSubmitListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(Map<String, Object> result) {
		String responseCode = (String) result.get("responseCode");
		if(responseCode!=null&&responseCode.equals("0")) {
			if(parent.activity.pageMode.equals("register"))
				parent.activity.showToast(parent.activity.getResources().getString(R.string.register_success_message_text));
			if(parent.activity.pageMode.equals("find"))
				parent.activity.showToast(parent.activity.getResources().getString(R.string.register_success_find_message_text));
			// Login runs only after success, so the login callback takes over closing screens; for
			// example a register reply with code 0 shows the register success text and then sends
			// the login request.
			parent.activity.sendLoginRequest();
		} else if(responseCode!=null&&responseCode.equals("1")) { 
			String errorMessage = (String) result.get("errorMessage");
			// A server message takes priority over the mode's stock failure text.
			if(errorMessage!=null)
				parent.activity.showToast(errorMessage);
			else {
				if(parent.activity.pageMode.equals("register"))
					parent.activity.showToast(parent.activity.getResources().getString(R.string.register_fail_message_text));
				if(parent.activity.pageMode.equals("find"))
					parent.activity.showToast(parent.activity.getResources().getString(R.string.register_fail_find_message_text));
			}
		} else {
			if(parent.activity.pageMode.equals("register"))
				parent.activity.showToast(parent.activity.getResources().getString(R.string.register_fail_message_text));
			if(parent.activity.pageMode.equals("find"))
				parent.activity.showToast(parent.activity.getResources().getString(R.string.register_fail_find_message_text));
		}
	}

	@Override
	public void onError(Exception error) {
		if(parent.activity.pageMode.equals("register"))
			parent.activity.showToast(parent.activity.getResources().getString(R.string.register_fail_message_text));
		if(parent.activity.pageMode.equals("find"))
			parent.activity.showToast(parent.activity.getResources().getString(R.string.register_fail_find_message_text));
	}
}
