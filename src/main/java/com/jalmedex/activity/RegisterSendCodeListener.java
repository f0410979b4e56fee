/*
 * Requests an SMS verification code for the entered phone number. It rejects an empty number,
 * swaps the get-code link for a countdown, and posts an A06 request built as JSON through an
 * HttpMapTask whose reply goes to the send-code callback.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.R;
import com.jalmedex.net.task.HttpMapTask;

import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

class RegisterSendCodeListener implements View.OnClickListener {

	final RegisterUserActivity activity;
	
	RegisterSendCodeListener(RegisterUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String phoneNumber = activity.phoneText.getText().toString();
		if(phoneNumber==null||phoneNumber.length()<=0) {
			activity.showToast(activity.getResources().getString(R.string.register_input_phone_number_not_empty_text));
			return;
		}
		
		activity.getCodeText.setVisibility(View.INVISIBLE);
		activity.countdownText.setVisibility(View.VISIBLE);
		// 30000 ms with 1000 ms ticks gives thirty one-second steps, started before the request is
		// sent.
		activity.countdownTimer = activity.new CodeCountdownTimer(30000L, 1000L);
		activity.countdownTimer.start();
		
		JSONObject msgObj = new JSONObject();
		try {
			msgObj.put("RequestType", "A06");
			msgObj.put("UUID", UUID.randomUUID().toString());
			msgObj.put("SendTime", RegisterUserActivity.dateFormat.format(new Date()));
			msgObj.put("PhoneNumber", phoneNumber);
			// SourceType ends up C01 for registration and C03 for password recovery, keyed on
			// pageMode.
			msgObj.put("SourceType", "C01");
			if(activity.pageMode.equals("register"))
				msgObj.put("SourceType", "C01");
			else if(activity.pageMode.equals("find"))
				msgObj.put("SourceType", "C03");
		} catch(Exception e) {
		}
		
		String url = "http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'";
		// The task takes the URL first and the JSON body second.
		String[] params = new String[2];					
		params[0] = url;
		params[1] = msgObj.toString();
		HttpMapTask httpTask = new HttpMapTask();
		httpTask.setCallback(new RegisterSendCodeCallback(this));
		httpTask.execute(params);
	}
}
