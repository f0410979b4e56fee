/*
 * Lifecycle base for tab host activities. onCreate adds the activity to MyApplication's list and
 * onDestroy removes it, so the entry lasts as long as the activity does. onResume and onPause each
 * report to MobclickAgent.
 */
package com.jalmedex.activity;

import android.app.TabActivity;
import android.os.Bundle;

import com.jalmedex.MyApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of the tab hosts. It registers with MyApplication like BaseActivity, so that
 * MyApplication.getActivities() finds the host, and reports to analytics on resume and pause.
 */
public abstract class TabActivityBase extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.getInstance().addActivity(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume report is matched by the pause report below, so reports always arrive in
		// pairs.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The removal after super.onDestroy mirrors the add after super.onCreate.
		MyApplication.getInstance().removeActivity(this);
	}
}
