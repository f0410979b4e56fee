/*
 * Handles the reply to a phone-number login request. On response code "0" it copies the reply's
 * profile fields into a UserInfo set on the application. It then saves the phone and password
 * under platform "0" so the next app start logs in again, and records the login time. Other codes
 * and errors change nothing.
 */
package com.jalmedex;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalmedex.model.UserInfo;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class LoginResponseCallback implements ResultCallback<Map<String, Object>> {

	private final String phone;
	private final String password;
	final MyApplication app;

	LoginResponseCallback(MyApplication app, String phone, String password) {
		this.app = app;
		this.phone = phone;
		this.password = password;
	}

	@Override
	public void onSuccess(Map<String, Object> result) {
		// A missing code is treated like any code other than "0"; every field read below is cast
		// to String, so the reply must carry string values.
		String responseCode = (String) result.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {
			System.out.println("#####" + result);

			String backGroundPIC = (String) result.get("backGroundPIC");
			String nickName = (String) result.get("nickName");
			String realName = (String) result.get("realName");
			String userID = (String) result.get("userID");
			String userPIC = (String) result.get("userPic");
			String age = (String) result.get("age");
			String description = (String) result.get("description");

			UserInfo userInfo = new UserInfo();
			userInfo.setUserId(userID);
			userInfo.setRealName(realName);
			userInfo.setUserPic(userPIC);
			userInfo.setNickName(nickName);
			userInfo.setBackgroundPic(backGroundPIC);
			userInfo.setAge(age);
			userInfo.setDescription(description);
			MyApplication.getInstance().setUserInfo(userInfo);

			// 保存登陆信息
			SharedPreferences sharedPreferences = app.getApplicationContext().getSharedPreferences("shared.preferences.config.tag",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sharedPreferences.edit();
			// Platform "0" selects the phone-login branch in MyApplication.onCreate; these writes
			// restore the flag and credentials that onCreate cleared before sending the request.
			editor.putBoolean("app.last.time.is.login.tag", true);
			editor.putString("app.last.time.login.platform.tag", "0");
			editor.putString("app.last.time.login.phone.number.tag", phone);
			editor.putString("app.last.time.login.password.tag", password);
			editor.commit();
			app.recordLoginTime();
		} else if (responseCode != null && responseCode.equals("1")) {
		}
	}

	@Override
	public void onError(Exception e) {
		
	}
}
