/*
 * Receives the outcome of publishing a picture book as a Message and updates
 * PublishWeiPaintBookActivity from its data Bundle. With both "qiniuOk" and "serverOk" true it
 * closes the progress dialog, finishes the publish record page just below if present, and finishes
 * the publish page. Either "qiniuNo" or "serverNo" closes the dialog, makes the publish button
 * clickable again and offers a confirm or cancel choice. An "error" flag adds a toast, and the
 * three checks run independently.
 */
package com.jalmedex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;

import com.jalmedex.MyApplication;

import java.util.List;

/**
 * 微绘本发布处理消息对象
 * 
 */
class PublishWeiPaintHandler extends Handler {
	/**
	 * 微绘本发布页面
	 */
	final PublishWeiPaintBookActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param thePublishWeiPaintBookActivity
	 *            微绘本发布页面
	 */
	PublishWeiPaintHandler(final PublishWeiPaintBookActivity thePublishWeiPaintBookActivity) {
		activity = thePublishWeiPaintBookActivity;
	}

	/**
	 * @param message
	 *            消息对象
	 */
	@Override
	public void handleMessage(final Message message) {
		super.handleMessage(message);
		if (message.getData().getBoolean("qiniuOk")
				&& message.getData().getBoolean("serverOk")) {
			activity.showToast("微绘本发布成功！");
			activity.progressDialog.dismiss();
			final List<Activity> activities = MyApplication.getInstance()
					.getActivities();
			// The entry at size minus 2 is the activity just beneath the publish page in the
			// application's list; it is finished only if it is a WeiPaintPublishRecordActivity.
			final Activity pageBelow = activities.get(activities.size() - 2);
			if (pageBelow instanceof WeiPaintPublishRecordActivity) {
				pageBelow.finish();
			}
			activity.finish();
		}
		if (message.getData().getBoolean("qiniuNo")
				|| message.getData().getBoolean("serverNo")) {
			activity.progressDialog.dismiss();
			// Made clickable again so publishing can be retried after a failure.
			activity.publishButton.setClickable(true);
			new AlertDialog.Builder(activity)
					.setTitle("发布失败")
					.setMessage(
							message.getData().getString("errorMessage"))
					.setPositiveButton("确认",
							new PublishRetryDialogListener(this))
					.setNegativeButton("取消",
							new PublishCancelDialogListener(this)).show();
		}
		if (message.getData().getBoolean("error")) {
			activity.showToast("系统异常");
		}
	}
}
