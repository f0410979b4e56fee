/*
 * Receives the result of an avatar upload as a Message on the personal info page and updates the
 * page from the message's data Bundle. Success needs both "qiniuOk" and "serverOk" to be true; it
 * then shows a toast, stores a thumbnail URL built from "uploadFile" as the user's picture and
 * loads that URL rounded into the avatar view. Either "qiniuNo" or "serverNo" opens a dialog
 * showing "errorMessage", whose button is an AvatarErrorDialogListener. The two checks are
 * separate, so a message carrying flags of both kinds triggers both.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalmedex.MyApplication;
import com.jalmedex.util.DensityUtils;

/**
 * 修改头像 采取七牛和自己的服务器双认证 头像上传处理消息对象
 * 
 */
class PersonalInfoAvatarHandler extends Handler {
	/**
	 * 个人信息页面
	 */
	final PersonalInfoActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param thePersonalInfoActivity
	 *            个人信息页面
	 */
	PersonalInfoAvatarHandler(
			final PersonalInfoActivity thePersonalInfoActivity) {
		activity = thePersonalInfoActivity;
	}

	/**
	 * @param msg
	 *            消息对象
	 */
	@Override
	public void handleMessage(final Message msg) {
		super.handleMessage(msg);
		if (msg.getData().getBoolean("qiniuOk")
				&& msg.getData().getBoolean("serverOk")) {
			activity.showToast("头像修改成功！");
			final String uploadFile = msg.getData().getString("uploadFile");
			// With no uploadFile only the toast appears, and the stored picture and avatar view
			// stay as they were.
			if (uploadFile != null) {
				// A thumbnail query sized to the 34 dp avatar in pixels is appended; if dpToPx
				// gives 68, the suffix reads ?imageMogr2/thumbnail/68x68!.
				final String imageUri = uploadFile
						+ "?imageMogr2/thumbnail/"
						+ DensityUtils.dpToPx(activity, 34.0F)
						+ "x"
						+ DensityUtils.dpToPx(activity, 34.0F)
						+ "!";
				// The shared user info keeps the thumbnail URL, not the bare upload path.
				MyApplication.getInstance().getUserInfo().setUserPic(imageUri);
				// The corner radius is half the avatar width, so a square 34 dp image is drawn as
				// a circle.
				final DisplayImageOptions options = new DisplayImageOptions.Builder()
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.bitmapConfig(Bitmap.Config.ARGB_8888)
						.displayer(new RoundedBitmapDisplayer(DensityUtils.dpToPx(
								activity, 34.0F)
								/ 2)).build();
				ImageLoader.getInstance().displayImage(imageUri, activity.avatarImage, options);
			}
		}
		if (msg.getData().getBoolean("qiniuNo")
				|| msg.getData().getBoolean("serverNo")) {
			new AlertDialog.Builder(activity)
					.setTitle("头像修改失败")
					.setMessage(
							msg.getData().getString("errorMessage"))
					.setPositiveButton("确认",
							new AvatarErrorDialogListener(this)).show();
		}
	}
}
