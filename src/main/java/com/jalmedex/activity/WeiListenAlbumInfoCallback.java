/*
 * Copies the channel reply into the channel object of WeiListenAlbumDetailActivity, then draws the
 * album header from that object: name, background cover, rounded DJ avatar, channel name again, DJ
 * description and program count. Values are read back through the channel getters, so the header
 * shows what was stored. Only code "0" updates anything; other codes and errors leave the header
 * as it is.
 */
package com.jalmedex.activity;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.DensityUtils;

import java.util.Map;

class WeiListenAlbumInfoCallback implements ResultCallback<Map<String, Object>> {

	final WeiListenAlbumDetailActivity activity;

	WeiListenAlbumInfoCallback(WeiListenAlbumDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Map<String, Object> returnValue) {
		String responseCode = (String) returnValue.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {
			String channelDesc = (String) returnValue.get("channelDesc");
			String channelID = (String) returnValue.get("channelID");
			String channelName = (String) returnValue.get("channelName");
			String channelPic = (String) returnValue.get("channelPic");
			String backgroundPic = (String) returnValue.get("backgroundPic");
			// programCnt may be any Number and is widened to long, but it has to be present
			// because longValue is called without a null check.
			Number programCntValue = (Number) returnValue.get("programCnt");
			Long programCnt = programCntValue.longValue();
			String dJpic = (String) returnValue.get("dJpic");
			String dJname = (String) returnValue.get("dJname");
			String dJdesc = (String) returnValue.get("dJdesc");
			activity.channel.setChannelDesc(channelDesc);
			activity.channel.setChannelId(channelID);
			activity.channel.setChannelName(channelName);
			activity.channel.setChannelPic(channelPic);
			activity.channel.setBackgroundPic(backgroundPic);
			activity.channel.setProgramCount(programCnt);
			activity.channel.setDjPic(dJpic);
			activity.channel.setDjName(dJname);
			activity.channel.setDjDesc(dJdesc);

			// A null channel name clears the label instead of leaving a previous value.
			String name = activity.channel.getChannelName();
			if (name != null) {
				activity.albumName.setText(name);
			} else {
				activity.albumName.setText("");
			}

			String url = activity.channel.getBackgroundPic();
			// Only null picks the fallback color. An empty string is still passed to ImageLoader.
			if (url != null) {
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.bitmapConfig(Bitmap.Config.ARGB_8888)
						.build();
				ImageLoader.getInstance().displayImage(url, activity.albumCover, options);
			} else {
				activity.albumCover.setImageResource(R.color.empty_image);
			}
			url = activity.channel.getDjPic();
			if (url != null) {
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.cacheInMemory(true)
						.cacheOnDisk(true)
						.bitmapConfig(Bitmap.Config.ARGB_8888)
						.displayer(new RoundedBitmapDisplayer(DensityUtils
								.dpToPx(activity, 43f) / 2))
						.build();
				ImageLoader.getInstance().displayImage(url, activity.avatarIcon, options);
			} else {
				activity.avatarIcon.setImageResource(R.drawable.avtar_135);
			}

			// The channel name is shown twice, in albumName and nickNameText; nickNameText does
			// not use dJname.
			name = activity.channel.getChannelName();
			if (name != null) {
				activity.nickNameText.setText(name);
			} else {
				activity.nickNameText.setText("");
			}

			// infoText shows the DJ description, not channelDesc, which is stored on the channel
			// but not displayed here.
			name = activity.channel.getDjDesc();
			if (name != null) {
				activity.infoText.setText(name);
			} else {
				activity.infoText.setText("");
			}

			// Example: a stored count of 12 shows "12个节目".
			Long programCount = activity.channel.getProgramCount();
			if (programCount == null) {
				activity.audioNumberText.setText("0个节目");
			} else {
				activity.audioNumberText.setText(programCount.toString() + "个节目");
			}

		} else if (responseCode != null && responseCode.equals("1")) {

		}
	}

	@Override
	public void onError(Exception e) {

	}

}
