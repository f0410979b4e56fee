/*
 * Handles the confirm button of the exit dialog: it records usage time on the given page, closes
 * the dialog, finishes the application's activities and then ends the process.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

import com.jalmedex.MyApplication;

/**
 * 系统退出确认对话框监听事件
 * 
 */
class ExitConfirmDialogListener implements DialogInterface.OnClickListener {
	/**
	 * 基页面
	 */
	final BaseActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param theBaseActivity
	 *            基页面
	 */
	ExitConfirmDialogListener(final BaseActivity theBaseActivity) {
		activity = theBaseActivity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// Usage time is recorded first, because the process is killed a few steps later and
		// nothing after that runs.
		activity.recordUsageTime();
		dialog.dismiss();
		MyApplication.getInstance().finishAllActivities();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(0);
	}
}
