/*
 * Fills the personal info page from the profile response when its code is "0". Each field is read
 * from the response map and written into one view: the avatar URL loads through ImageLoader with
 * rounded corners, or falls back to a bundled drawable when empty. Real name, nick name,
 * description and city become text, with null shown as empty. Sex maps "0" and "1" to labels, and
 * the birthday is reformatted from the server's dashed form to the display form.
 */
package com.jalmedex.activity;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.DensityUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;

/**
 * 个人信息加载数据回调函数
 * 
 */
class PersonalInfoLoadCallback implements ResultCallback<Map<String, Object>> {
	/**
	 * 个人信息tab页面
	 */
	final PersonalInfoActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param thePersonalInfoActivity
	 *            个人信息tab页面
	 */
	PersonalInfoLoadCallback(final PersonalInfoActivity thePersonalInfoActivity) {
		activity = thePersonalInfoActivity;
	}

	@Override
	public void onError(final Exception e) {
	}

	/**
	 * @param response
	 *            返回数据
	 */
	@Override
	public void onSuccess(final Map<String, Object> response) {
		final String responseCode = (String) response.get("responseCode");
		if ((responseCode != null) && responseCode.equals("0")) {
			final String userPic = (String) (response.get("userPic"));
			// An empty userPic string shows the bundled default avatar instead of loading from the
			// network.
			if (userPic.length() <= 0) {
				activity.avatarImage.setImageResource(R.drawable.avtar_105);
			} else {
				// The display options match those the avatar handler uses after an upload: memory
				// and disk caching, ARGB_8888 bitmaps and a corner radius of half the 34 dp size.
				final DisplayImageOptions options = new DisplayImageOptions.Builder()
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.bitmapConfig(Bitmap.Config.ARGB_8888)
						.displayer(new RoundedBitmapDisplayer(DensityUtils.dpToPx(
								activity, 34.0F)
								/ 2)).build();
				ImageLoader.getInstance().displayImage(userPic, activity.avatarImage,
						options);
			}

			final String realName = (String) (response.get("realName"));
			if (realName == null) {
				activity.realNameText.setText("");
			} else {
				activity.realNameText.setText(realName);
			}

			final String nickName = (String) (response.get("nickName"));
			if (nickName == null) {
				activity.nickNameText.setText("");
			} else {
				activity.nickNameText.setText(nickName);
			}

			final String description = (String) (response.get("description"));
			if (description == null) {
				activity.signText.setText("");
			} else {
				activity.signText.setText(description);
			}

			// Sex "0" shows the girl label and "1" the boy label; any other non-empty value leaves
			// the text view as it was.
			final String sex = (String) (response.get("sex"));
			if (sex.length() <= 0) {
				activity.sexText.setText("");
			} else if (sex.equals("0")) {
				activity.sexText.setText("女孩");
			} else if (sex.equals("1")) {
				activity.sexText.setText("男孩");
			}

			final String birthDay = (String) (response.get("birthDay"));
			if (birthDay.length() <= 0) {
				activity.ageText.setText("");
			} else {
				// The server sends the birthday as year-month-day joined by dashes; it is parsed
				// with serverFormat and printed with the Chinese year, month and day markers.
				final SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy年MM月dd日");
				final SimpleDateFormat serverFormat = 
						new SimpleDateFormat("yyyy-MM-dd");
				try {
					final String displayBirthDay = displayFormat.format(serverFormat.parse(birthDay));
					activity.ageText.setText(displayBirthDay);
				} catch (final ParseException e) {
					activity.ageText.setText("");
					e.printStackTrace();
				}
			}

			final String city = (String) (response.get("city"));
			if (city == null) {
				activity.locationText.setText("");
			} else {
				activity.locationText.setText(city);
			}
		} else if (responseCode != null) {
			if (responseCode.equals("1")) {
			}
		}
	}
}
