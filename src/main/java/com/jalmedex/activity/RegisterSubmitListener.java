/*
 * Validates the registration form and submits it. Phone number, password and code must all be
 * non-empty and the terms must be agreed, each failed check showing a toast and stopping; then a
 * JSON request is built by mode and posted through an HttpMapTask to the submit callback.
 */
package com.jalmedex.activity;

import android.view.View;

import cn.jpush.android.api.JPushInterface;
import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.SignUtil;

import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

class RegisterSubmitListener implements View.OnClickListener {

	final RegisterUserActivity activity;
	
	RegisterSubmitListener(RegisterUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phoneNumber = activity.phoneText.getText().toString();
		if(phoneNumber==null||phoneNumber.length()<=0) {
			activity.showToast(activity.getResources().getString(R.string.register_input_phone_number_not_empty_text));
			return;
		}
		String password = activity.passwordText.getText().toString();
		if(password==null||password.length()<=0) {
			activity.showToast(activity.getResources().getString(R.string.register_input_password_not_empty_text));
			return;
		}
		String code = activity.codeText.getText().toString();
		if(code==null||code.length()<=0) {
			activity.showToast(activity.getResources().getString(R.string.register_input_code_not_empty_text));
			return;
		}
		// Agreement is checked last, so an empty field is reported before a missing agreement.
		if(!activity.agreed) {
			activity.showToast("注册前请先阅读并同意条款声明！");
			return;
		}
		JSONObject msgObj = new JSONObject();
		try {
			// Register mode sends A02 with the device IMEI and push registration ID; find mode
			// sends A10 and C03 without them. The fields common to both follow.
			if(activity.pageMode.equals("register")) {
				msgObj.put("RequestType", "A02");
				msgObj.put("SourceType", "C01");
				msgObj.put("PhoneID", MyApplication.getInstance().getImei());
				msgObj.put("PushID", JPushInterface.getRegistrationID(activity));
			} 
			if(activity.pageMode.equals("find")) {
				msgObj.put("RequestType", "A10");
				msgObj.put("SourceType", "C03");
			} 
			msgObj.put("UUID", UUID.randomUUID().toString());
			msgObj.put("SendTime", RegisterUserActivity.dateFormat.format(new Date()));
			msgObj.put("PhoneNumber", phoneNumber);
			// Only the encrypted password is sent; the code goes as typed.
			msgObj.put("Password", SignUtil.encrypt(password));
			msgObj.put("MScode", code);
		} catch(Exception e) {
		}
		
		String url = "http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'";
		// URL first, JSON body second, in the order the task reads them.
		String[] params = new String[2];					
		params[0] = url;
		params[1] = msgObj.toString();
		HttpMapTask httpTask = new HttpMapTask();
		httpTask.setCallback(new RegisterSubmitCallback(this));
		httpTask.execute(params);
	}
}
