/*
 * Reports the result of the verification code request as a toast: code 0 confirms the SMS was
 * sent, code 1 shows the server's error message, and any other code or a network error shows a
 * generic retry message.
 */
package com.jalmedex.activity;

import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.Logger;

import java.util.Map;

class RegisterSendCodeCallback implements ResultCallback<Map<String, Object>> {
	
	final RegisterSendCodeListener parent;
	
	RegisterSendCodeCallback(RegisterSendCodeListener parent) {
		this.parent = parent;
	}

	@Override
	public void onSuccess(Map<String, Object> result) {
		String responseCode = (String) result.get("responseCode");
		if(responseCode!=null&&responseCode.equals("0")) {
			parent.activity.showToast("校验码短信发已经发出，请注意查收！");
			Logger.debug("短信验证：", ""+result);
		} else if(responseCode!=null&&responseCode.equals("1")) { 
			String errorMessage = (String) result.get("errorMessage");
			parent.activity.showToast(errorMessage);
		} else {
			parent.activity.showToast("获取校验码失败，请稍后再试！");
		}
	}

	@Override
	public void onError(Exception error) {
		parent.activity.showToast("获取校验码失败，请稍后再试！");
	}
}
