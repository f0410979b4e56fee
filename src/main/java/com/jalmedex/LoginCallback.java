/*
 * Finishes a third-party login once the server answers. When the response code is "0" it builds a
 * UserInfo from the response map, installs it on the application singleton, saves the third-party
 * login details to private shared preferences and then records the login time. Response code "1",
 * any other code and a request error change nothing. The four login values are taken at
 * construction and written back exactly as given, not as the server returns them.
 */
package com.jalmedex;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalmedex.model.UserInfo;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class LoginCallback implements ResultCallback<Map<String, Object>> {
	final MyApplication application;

	LoginCallback(MyApplication application,
			String loginType, String unionId, String nickName, String headImageUrl) {
		super();
		this.application = application;
		this.loginType = loginType;
		this.unionId = unionId;
		this.nickName = nickName;
		this.headImageUrl = headImageUrl;
	}

	private final String loginType;
	private final String unionId;
	private final String nickName;
	private final String headImageUrl;

	@Override
	public void onSuccess(Map<String, Object> datas) {
		// Every value read from the map is cast to String, so a non-String value under any of
		// these keys throws ClassCastException; an absent key just gives null.
		String responseCode = (String) datas.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {
			String backgroundPic = (String) datas.get("backGroundPIC");
			String nickName = (String) datas.get("nickName");
			String realName = (String) datas.get("realName");
			String userID = (String) datas.get("userID");
			String userPic = (String) datas.get("userPic");
			String age = (String) datas.get("age");
			String description = (String) datas.get("description");
			UserInfo userInfo = new UserInfo();
			userInfo.setUserId(userID);
			userInfo.setUserPic(userPic);
			userInfo.setNickName(nickName);
			userInfo.setRealName(realName);
			userInfo.setBackgroundPic(backgroundPic);
			userInfo.setAge(age);
			userInfo.setDescription(description);
			MyApplication.getInstance().setUserInfo(userInfo);
			// remember the third-party login so it can be restored later
			SharedPreferences preferences = application.getApplicationContext().getSharedPreferences(
					"shared.preferences.config.tag", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("app.last.time.is.login.tag", true);
			editor.putString("app.last.time.login.platform.tag", "1");
			editor.putString("app.last.time.third.platform.logintype.tag", loginType);
			editor.putString("app.last.time.third.platform.unionid.tag", unionId);
			// this.nickName is the nickname passed to the constructor; in this block the local
			// nickName from the response shadows the field's plain name.
			editor.putString("app.last.time.third.platform.nickname.tag", this.nickName);
			editor.putString("app.last.time.third.platform.headimgurl.tag", headImageUrl);
			// commit() writes the edits synchronously and returns only once they are stored.
			editor.commit();

			application.recordLoginTime();
		} else if (responseCode != null && responseCode.equals("1")) {

		}
	}

	@Override
	public void onError(Exception exception) {
	}
}
