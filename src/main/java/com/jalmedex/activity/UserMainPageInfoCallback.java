/*
 * Fills the header of UserMainPageActivity from the user-info reply: background and avatar images,
 * nickname and title, mood text, and the following, fan and flower counts. Images load through
 * Universal Image Loader with memory and disk caching, and fall back to bundled drawables when the
 * URL is empty. When the logged-in user is viewing their own page, the title is replaced by a
 * fixed text after the nickname has been set.
 */
package com.jalmedex.activity;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.DensityUtils;

import java.util.Map;

class UserMainPageInfoCallback implements ResultCallback<Map<String, Object>> {

	final UserMainPageActivity activity;

	UserMainPageInfoCallback(UserMainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Map<String, Object> returnValue) {
		String responseCode = (String) returnValue.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {
			// backGroundPICURL and userPicUrl are read with length(), so each must be present as a
			// String; only an empty string chooses the bundled image.
			String backgroundUrl = (String) returnValue.get("backGroundPICURL");
			if (backgroundUrl.length() > 0) {
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.bitmapConfig(Bitmap.Config.ARGB_8888)
						.build();
				ImageLoader.getInstance().displayImage(backgroundUrl, activity.backgroundCover, options);
			} else {
				activity.backgroundCover.setImageResource(R.drawable.avtar_top_bac);
			}
			String avatarUrl = (String) returnValue.get("userPicUrl");
			if (avatarUrl.length() > 0) {
				// The avatar's rounding radius is half the pixel size DensityUtils gives for 45
				// dp.
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.bitmapConfig(Bitmap.Config.ARGB_8888)
						.displayer(new RoundedBitmapDisplayer(DensityUtils.dpToPx(activity, 45f) / 2))
						.build();
				ImageLoader.getInstance().displayImage(avatarUrl, activity.avatarImage, options);
			} else {
				activity.avatarImage.setImageResource(R.drawable.avtar_135_jalmedex);
			}
			String userNick = (String) returnValue.get("userNick");
			if (userNick != null) {
				activity.nickName.setText(userNick);
				activity.titleText.setText(userNick);
			} else {
				activity.nickName.setText("");
				activity.titleText.setText("");
			}

			// 查看的是自己的主页时换成固定标题
			if (MyApplication.getInstance().isLoggedIn()) {
				String currentUserId = MyApplication.getInstance().getUserInfo().getUserId();
				// Both ids must be non-null and equal; otherwise the nickname set above stays as
				// the title.
				if (activity.concernedUserId != null && currentUserId != null && activity.concernedUserId.equals(currentUserId)) {
					activity.titleText.setText("我的微绘");
				}
			}
			String desc = (String) returnValue.get("description");
			if (desc != null) {
				activity.moodText.setText(desc);
			} else {
				activity.moodText.setText("");
			}
			// The counts are cast to Integer, so a missing value shows 0 and a value of another
			// numeric type throws.
			Integer count = (Integer) returnValue.get("attentionUserCnt");
			if (count != null) {
				activity.followingNumber.setText("关注  " + count);
			} else {
				activity.followingNumber.setText("关注  0");
			}
			count = (Integer) returnValue.get("fansCnt");
			if (count != null) {
				activity.fansNumber.setText("小粉丝  " + count);
			} else {
				activity.fansNumber.setText("小粉丝  0");
			}
			count = (Integer) returnValue.get("flowerCnt");
			if (count != null) {
				activity.zanNumber.setText("小红花  " + count);
			} else {
				activity.zanNumber.setText("小红花  0");
			}

		} else if (responseCode != null && responseCode.equals("1")) {

		}
	}

	@Override
	public void onError(Exception e) {

	}

}
