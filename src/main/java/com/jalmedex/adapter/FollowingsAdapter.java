/*
 * Shows the users the logged-in user follows and lets them unfollow one. getView binds each row
 * and attaches a CancelFollowingClickListener to the cancel icon. After confirmation,
 * cancelFollowing posts the request, and CancelFollowingCallback removes the row on success.
 * selectedPosition is the state these classes share: the click listener must set it before
 * cancelFollowing and the callback read it.
 */
package com.jalmedex.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.model.ConcernedUser;
import com.jalmedex.model.UserInfo;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public class FollowingsAdapter extends BaseListAdapter<ConcernedUser> {
	
	/**
	 * Caches a row's child views so a recycled row skips the findViewById lookups.
	 */
	public class FollowingViewHolder {
		ImageView avatarImage;
		TextView nameText;
		ImageView cancelImage;
		ImageView sendSmsImage;
	}
	
	/**
	 * The activity passed to the constructor; CancelFollowingClickListener uses it as the
	 * confirmation dialog's context.
	 */
	Activity ownerActivity;
	
	private LayoutInflater inflater;
	
	/**
	 * Formats SendTime as a 24-hour timestamp with seconds.
	 */
	private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	public FollowingsAdapter(Activity activity) {
		super(activity);
		ownerActivity = activity;
		inflater = activity.getLayoutInflater();
	}
	
	@Override
	public View getView(final int position, View contentView, ViewGroup parent) {
		FollowingViewHolder holder = null;
		// A recycled view already carries its holder as its tag; only a new view is inflated and
		// wired up.
		if (contentView != null) {
			holder = (FollowingViewHolder) contentView.getTag();
		} else {
			holder = new FollowingViewHolder();
			contentView = inflater.inflate(R.layout.mine_my_followings_list_view_item, null);
			holder.avatarImage = (ImageView) contentView.findViewById(R.id.avatar_image);
			holder.nameText = (TextView) contentView.findViewById(R.id.name_text);
			holder.cancelImage = (ImageView) contentView.findViewById(R.id.cancel_following_image);
			holder.sendSmsImage = (ImageView) contentView.findViewById(R.id.send_sms_image);
			contentView.setTag(holder);
		}
		ConcernedUser concerned = null;
		// If the list is null or the position is past the end, the row is returned as it was,
		// without rebinding.
		if (items != null && position  < items.size()) concerned = items.get(position);
		if (concerned != null) {
			String nickName = concerned.getNickName();		
			if (nickName == null) {
				holder.nameText.setText(""); 
			} else { 
				holder.nameText.setText(nickName); 
			}
			
			String avatarUrl = concerned.getAvatarUrl();
			// A null or empty URL falls back to the bundled default avatar.
			if (avatarUrl != null && !avatarUrl.equals("")) {
				// round avatar, corner radius is half of the 45dp image size
				DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new RoundedBitmapDisplayer(DensityUtils.dpToPx(activity, 45.0F)/2)).build();
				ImageLoader.getInstance().displayImage(avatarUrl, holder.avatarImage, displayOptions); 
			} else {
				holder.avatarImage.setImageResource(R.drawable.avtar_105);
			}
			
			holder.cancelImage.setImageResource(R.drawable.me_btn_quxiao);
			// The tag carries the position to the listener, which reads it back as an Integer. A
			// new listener is set on every bind, replacing the old one on a recycled view.
			holder.cancelImage.setTag(position);
			holder.cancelImage.setOnClickListener(new CancelFollowingClickListener(this));
			
		}
		
		return contentView;
	}
	
	/**
	 * Row index chosen for unfollowing. It starts at 0 and is overwritten on every cancel tap.
	 */
	int selectedPosition = 0;
	
	final void cancelFollowing() {
		// Builds the JSON body with a fresh random UUID per request, the send time, the logged-in
		// user's ID and the ID of the followed user at selectedPosition.
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", "C04");
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", dateFormat.format(new Date()));
			UserInfo userInfo = MyApplication.getInstance().getUserInfo();
			body.put("UserID", userInfo.getUserId());
			body.put("ConcernedUserID", items.get(selectedPosition).getUserId());
		} catch (Exception e) {}
		
		// params[0] is the service URL and params[1] the JSON text. The task reports back through
		// CancelFollowingCallback.
		String[] params = new String[2];
		params[0] = "http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'";
		params[1] = body.toString();
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new CancelFollowingCallback(this));
		task.execute(params);
	}
	
}
