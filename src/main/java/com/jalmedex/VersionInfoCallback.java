/*
 * Stores whether a version info request succeeded as the boolean "user_version_info_issuccess" in
 * an editor supplied by the caller. The flag is true only for response code "0" and false for "1",
 * for any other or missing code and for a request error, and every path commits.
 */
package com.jalmedex;

import android.content.SharedPreferences;

import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class VersionInfoCallback implements ResultCallback<Map<String, Object>> {
	final MyApplication application;

	VersionInfoCallback(MyApplication application, SharedPreferences.Editor editor) {
		super();
		this.application = application;
		this.editor = editor;
	}

	private final SharedPreferences.Editor editor;

	@Override
	public void onSuccess(Map<String, Object> result) {
		String responseCode = (String) result.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {

			editor.putBoolean("user_version_info_issuccess", true);

		} else if (responseCode != null && responseCode.equals("1")) {

			editor.putBoolean("user_version_info_issuccess", false);

		} else {
			editor.putBoolean("user_version_info_issuccess", false);
		}
		editor.commit();
	}

	@Override
	public void onError(Exception exception) {
		editor.putBoolean("user_version_info_issuccess", false);
		editor.commit();
	}
}
