/*
 * Lists fans with a nickname, a round avatar and a follow button whose image reflects isConcerned.
 * A tap goes through FollowToggleListener, which records the row in selectedPosition and calls
 * follow or cancelFollow. Each of these builds a JSON request for the user at selectedPosition and
 * runs it on an HttpMapTask. FollowCallback or UnfollowCallback then flips the flag and redraws
 * the list on success.
 */
package com.jalmedex.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.model.ConcernedUser;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public class FansListAdapter extends BaseListAdapter<ConcernedUser> {
	private LayoutInflater inflater;

	public FansListAdapter(Activity activity) {
		super(activity);
		inflater = activity.getLayoutInflater();
	}

	/**
	 * Shared state: set before each request, read when the request is built and read again when
	 * the reply arrives. It must still point at the same row when the callback runs.
	 */
	int selectedPosition = 0;
	/**
	 * A single static formatter serves every instance. It writes SendTime as year-month-day
	 * hour:minute:second in the default time zone.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FansViewHolder holder;
		if (convertView != null) {
			holder = (FansViewHolder) convertView.getTag();
		} else {
			holder = new FansViewHolder();
			convertView = inflater.inflate(
					R.layout.mine_my_fans_list_view_item, null);
			holder.avatarImage = (ImageView) convertView
					.findViewById(R.id.avatar_image);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.name_text);
			holder.followImage = (ImageView) convertView
					.findViewById(R.id.following_image);
			convertView.setTag(holder);
		}

		ConcernedUser concernedUser = null;
		if (items != null && position < items.size()) {
			concernedUser = items.get(position);
		}
		// 开始绑定数据
		if (concernedUser != null) {
			String nickName = concernedUser.getNickName();
			if (nickName == null) {
				holder.nameText.setText("");
			} else {
				holder.nameText.setText(nickName);
			}

			String avatarUrl = concernedUser.getAvatarUrl();

			// Without an avatar URL the image is set to a plain color resource.
			if (avatarUrl == null) {
				holder.avatarImage.setImageResource(R.color.empty_image);
			} else {
				// The corner radius is half of 45dp in pixels, which draws a 45dp avatar as a
				// circle. If dpToPx returns 90, the radius is 45.
				DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(
						true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888)
						.displayer(new RoundedBitmapDisplayer(DensityUtils.dpToPx(activity, 45.0F) / 2))
						.build();
				ImageLoader.getInstance().displayImage(avatarUrl, holder.avatarImage, options);
			}

			if (concernedUser.isConcerned()) {
				holder.followImage.setImageResource(R.drawable.me_btn_quxiao);
			} else {
				holder.followImage
						.setImageResource(R.drawable.my_fans_following_button_item);
			}

			// The tag is the row position, which FollowToggleListener unboxes to index items.
			holder.followImage.setTag(position);
			holder.followImage.setOnClickListener(new FollowToggleListener(this));
		}

		return convertView;
	}

	/**
	 * Sends the unfollow request, routed to UnfollowCallback. Any exception while filling the JSON
	 * is ignored, and the request is still sent with whatever fields were set.
	 */
	final void cancelFollow() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("RequestType", "C04");
			jsonObject.put("UUID", UUID.randomUUID().toString());
			jsonObject.put("SendTime", dateFormat.format(new Date()));
			jsonObject.put("UserID", MyApplication.getInstance().getUserInfo()
					.getUserId());
			// The target user comes from selectedPosition, so callers must set it first, as
			// FollowToggleListener does.
			jsonObject.put("ConcernedUserID", items.get(selectedPosition).getUserId());
		} catch (Exception e1) {
		}

		// HttpMapTask receives the endpoint first and the JSON text second.
		String[] params = {
				"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				jsonObject.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new UnfollowCallback(this));
		task.execute(params);
	}

	/**
	 * Sends the follow request. It differs from cancelFollow only in its RequestType value and its
	 * FollowCallback.
	 */
	final void follow() {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("RequestType", "C03");
			jsonObject.put("UUID", UUID.randomUUID().toString());
			jsonObject.put("SendTime", dateFormat.format(new Date()));
			jsonObject.put("UserID", MyApplication.getInstance().getUserInfo()
					.getUserId());
			jsonObject.put("ConcernedUserID", items.get(selectedPosition).getUserId());
		} catch (Exception e1) {
		}

		String[] params = {
				"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				jsonObject.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new FollowCallback(this));
		task.execute(params);
	}
	
	public class FansViewHolder{
		ImageView avatarImage;
		TextView nameText;
		ImageView followImage;
	}


}
