/*
 * Handles the reply to a profile save from the personal info page. The progress dialog is
 * dismissed on every outcome. On code "0" the new nick name is stored in the shared user info and
 * the page closes, and when the page was reached through registration the registration and login
 * pages below it are closed too. Code "1", other codes and errors each show their own failure
 * toast.
 */
package com.jalmedex.activity;

import android.app.Activity;

import com.jalmedex.MyApplication;
import com.jalmedex.net.task.ResultCallback;

import java.util.List;
import java.util.Map;

/**
 * 处理保存个人信息的请求的回调函数
 * 
 */
class PersonalInfoSaveCallback implements ResultCallback<Map<String, Object>> {
	/**
	 * 个人信息设置
	 */
	final PersonalInfoActivity activity;

	/**
	 * 新昵称
	 */
	private final String newNickName;

	/**
	 * 构造函数
	 * 
	 * @param thePersonalInfoActivity
	 *            个人信息设置
	 * @param theNewNickName
	 *            昵称
	 */
	PersonalInfoSaveCallback(final PersonalInfoActivity thePersonalInfoActivity,
			final String theNewNickName) {
		activity = thePersonalInfoActivity;
		// Kept so a successful reply can write the nick name that was sent into the shared user
		// info.
		newNickName = theNewNickName;
	}

	@Override
	public void onError(final Exception e) {
		activity.progressDialog.dismiss();
		activity.showToast("修改失败3！");
	}

	/**
	 * @param response
	 *            返回数据
	 */
	@Override
	public void onSuccess(final Map<String, Object> response) {
		final String responseCode = (String) response.get("responseCode");
		// Dismissed before the code is checked, so the spinner goes away whatever the outcome.
		activity.progressDialog.dismiss();
		if ((responseCode != null) && responseCode.equals("0")) {
			activity.showToast("修改成功！");
			MyApplication.getInstance().getUserInfo().setNickName(newNickName);
			if ((activity.registerType != null)
					&& activity.registerType.equals("register")) {
				final List<Activity> activities = MyApplication.getInstance()
						.getActivities();
				// The entry at size minus 2 is the page just below this one, and it is finished
				// only if it is the registration page.
				final Activity registerPage = activities.get(activities.size() - 2);
				if (registerPage instanceof RegisterUserActivity) {
					registerPage.finish();
				}
				// The list is read again and its size minus 2 entry is checked for the login page,
				// which is closed only if it is one.
				final List<Activity> remainingActivities = MyApplication.getInstance()
						.getActivities();
				final Activity loginPage = remainingActivities.get(remainingActivities.size() - 2);
				if (loginPage instanceof LoginActivity) {
					loginPage.finish();
				}
			}
			// The user name is taken from the nick name field's current text.
			MyApplication.getInstance().getUserInfo()
					.setUserName(activity.nickNameText.getText().toString());
			activity.finish();
		} else if ((responseCode != null) && responseCode.equals("1")) {
			activity.showToast("修改失败1！");
		} else {
			activity.showToast("修改失败2！");
		}
	}
}
