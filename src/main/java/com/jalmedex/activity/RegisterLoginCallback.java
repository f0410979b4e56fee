/*
 * Handles the login reply that follows a successful registration or password reset. On response
 * code 0 it builds the user profile from the reply, stores it in the application, saves the phone
 * number and encrypted password as the last login, and may send version info; it then closes a
 * login screen beneath it and either offers profile completion in register mode or finishes in
 * find mode. Any other code, or a network error, shows a toast and finishes the activity.
 */
package com.jalmedex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.jalmedex.MyApplication;
import com.jalmedex.model.UserInfo;
import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.Logger;
import com.jalmedex.util.SignUtil;

import java.util.List;
import java.util.Map;

class RegisterLoginCallback implements ResultCallback<Map<String, Object>> {

	final RegisterUserActivity activity;
	
	RegisterLoginCallback(RegisterUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Map<String, Object> result) {
		String responseCode = (String) result.get("responseCode");
		if(responseCode!=null&&responseCode.equals("0")) {
			
			String backgroundPIC = (String) result.get("backGroundPIC");
			String nickName = (String) result.get("nickName");
			String realName = (String) result.get("realName");
			String userID = (String) result.get("userID");
			String userPic = (String) result.get("userPic");
			
			UserInfo userInfo = new UserInfo();
			userInfo.setUserId(userID);
			userInfo.setUserPic(userPic);
			userInfo.setNickName(nickName);
			userInfo.setRealName(realName);
			userInfo.setBackground(backgroundPIC);
			MyApplication.getInstance().setUserInfo(userInfo);
			
			// Marks the last session as a logged-in phone login with platform "0" and keeps the
			// password only in its SignUtil-encrypted form.
			SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("shared.preferences.config.tag", Context.MODE_PRIVATE); 
			SharedPreferences.Editor editor = preferences.edit();  
			editor.putBoolean("app.last.time.is.login.tag", true);
			editor.putString("app.last.time.login.platform.tag", "0");
			editor.putString("app.last.time.login.phone.number.tag", activity.phoneText.getText().toString());
			editor.putString("app.last.time.login.password.tag", SignUtil.encrypt(activity.passwordText.getText().toString()));
			editor.commit();
			
			activity.showToast("登录成功！");
			MyApplication.getInstance().saveLoginTime();
			
			// Version info is sent only when no earlier send succeeded and the stored user differs
			// from the one just logged in; for example a stored false with a different user ID
			// triggers a send, while the same user ID skips it.
			SharedPreferences versionPreferences = activity.getApplicationContext().getSharedPreferences("user_version_info", Context.MODE_PRIVATE);
			boolean isSendSuccess = versionPreferences.getBoolean("user_version_info_issuccess", false);
			String lastCurrentUser = versionPreferences.getString("user_version_info_iscurrentuser", "");
			Logger.debug("记录版本判断条件：", "###isSendSuccess:"+isSendSuccess+",同一个账户："+lastCurrentUser.equals(MyApplication.getInstance().getUserInfo().getUserId()));
			if(!isSendSuccess&&!lastCurrentUser.equals(MyApplication.getInstance().getUserInfo().getUserId())) {
				MyApplication.getInstance().sendVersionInfo();
			}
			
			// close the login screen that opened this one
			List<Activity> activities = MyApplication.getInstance().getActivities();
			// Relies on at least two tracked activities; the one just below this screen is taken
			// as the one that opened it.
			Activity previousActivity = activities.get(activities.size()-2);

			if(previousActivity instanceof LoginActivity) {
				previousActivity.finish();
			}

			// The mode decides the ending: register keeps the screen open behind a prompt, find
			// closes it at once, and any other mode does neither.
			if(this.activity.pageMode.equals("register")) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
				builder.setMessage("你还可以完善资料哦！");
				builder.setPositiveButton("确定", new RegisterCompleteProfileListener(this));
				builder.setNegativeButton("取消", new RegisterFinishListener(this));
				builder.create().show();
			}
			if(this.activity.pageMode.equals("find"))
				this.activity.finish();
		} else if(responseCode!=null&&responseCode.equals("1")) { 
			// A code of 1 shows the server's message when present, else the generic failure text;
			// every failure path finishes the activity.
			String errorMessage = (String) result.get("errorMessage");
			if(errorMessage!=null) {
				activity.showToast(errorMessage);
				activity.finish();
			} else {
				activity.showToast("登录失败！");
				activity.finish();
			}
		} else {
			activity.showToast("登录失败！");
			activity.finish();
		}
	}

	@Override
	public void onError(Exception error) {
		activity.showToast("登录失败！");
		activity.finish();
	}
}
