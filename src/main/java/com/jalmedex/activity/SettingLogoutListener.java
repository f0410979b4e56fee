/*
 * Logs the user out: it clears the version-sent flag, drops the in-memory user, wipes the saved
 * login flag, phone number and password, shows a toast, switches the main tab host to its first
 * tab and closes settings.
 */
package com.jalmedex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.jalmedex.MyApplication;

import java.util.List;

class SettingLogoutListener implements View.OnClickListener {

	final SettingActivity activity;
	
	SettingLogoutListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences versionPreferences = activity.getApplicationContext().getSharedPreferences("user_version_info", Context.MODE_PRIVATE);
		SharedPreferences.Editor versionEditor = versionPreferences.edit();  
		// Resetting the flag makes a later login eligible to send version info again, provided its
		// user differs from the stored one.
		versionEditor.putBoolean("user_version_info_issuccess", false);
		versionEditor.commit();
		
		MyApplication.getInstance().setUserInfo(null);
		
		SharedPreferences preferences = activity.getApplicationContext().getSharedPreferences("shared.preferences.config.tag", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = preferences.edit();  
		editor.putBoolean("app.last.time.is.login.tag", false);
		editor.putString("app.last.time.login.phone.number.tag", "");
		editor.putString("app.last.time.login.password.tag", "");
		editor.commit();
		
		activity.showToast("退出登录成功！");
		
		List<Activity> activities = MyApplication.getInstance().getActivities();
		// Only the first main tab activity found is switched, and the loop stops there.
		for(Activity openActivity : activities) {
			if(openActivity instanceof MainTabActivity) {
				((MainTabActivity) openActivity).getTabHost().setCurrentTab(0);
				break;
			}
		}
		activity.finish();
	}
}
