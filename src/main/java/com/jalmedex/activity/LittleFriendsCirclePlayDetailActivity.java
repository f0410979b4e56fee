/*
 * Shows one activity item passed in the launching intent and lets a logged-in user favourite it,
 * sign up for it and open its details page. onCreate reads the item and binds views and listeners,
 * and onResume then asks the server for the favourite and sign-up state. Every server call goes
 * through sendActivityRequest, which builds a JSON body with a request code, a fresh UUID, the
 * send time, the user id and the activity id. It hands that body to an HttpMapTask along with a
 * callback class that updates favoriteState, signState and the buttons.
 */
package com.jalmedex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.model.ActivityItem;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.net.task.ResultCallback;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/*
 * 活动详情界面: favourite, sign-up state, details page, sign up
 */
public class LittleFriendsCirclePlayDetailActivity extends BaseActivity {
	/**
	 * Intent extra key under which the caller puts a serializable ActivityItem; onCreate reads it
	 * back with getSerializableExtra.
	 */
	public static final String DETAIL_DATA_TAG = "little.friends.circle.detail.data.tag";

	// 收藏 / 取消收藏 / 收藏状态 / 报名状态
	static final String REQUEST_ADD_FAVORITE = "C15";
	static final String REQUEST_CANCEL_FAVORITE = "C16";
	static final String REQUEST_FAVORITE_STATE = "C17";
	static final String REQUEST_SIGN_STATE = "C13";

	private static final String SERVICE_URL = "http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'";
	/**
	 * Pattern for the SendTime field of every request body: a 24-hour clock with seconds.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	ActivityItem detailData;
	/** "1" when the activity is in my favourites, "0" otherwise */
	String favoriteState = "0";
	/** "1" when I have signed up for the activity, "0" otherwise */
	String signState = "0";

	ImageView favButton;
	TextView reportButton;
	private ImageView backButton;
	private TextView detailButton;
	private ImageView coverImage;
	private TextView nameText;
	private TextView timeText;
	private TextView desText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.little_friends_circle_play_detail_activity);

		detailData = (ActivityItem) getIntent().getSerializableExtra(DETAIL_DATA_TAG);
		if (detailData == null) {
			// opened without an item: empty fields
			detailData = new ActivityItem();
		}
		// The item's own sign flag sets the button text at once, before the sign-state reply
		// requested in onResume can refresh it; a null flag keeps the default "0".
		if (detailData.getSign() != null) {
			signState = detailData.getSign();
		}

		backButton = (ImageView) findViewById(R.id.back_button);
		favButton = (ImageView) findViewById(R.id.fav_button);
		coverImage = (ImageView) findViewById(R.id.huodong_cover);
		nameText = (TextView) findViewById(R.id.name_text);
		timeText = (TextView) findViewById(R.id.time_text);
		desText = (TextView) findViewById(R.id.des_text);
		detailButton = (TextView) findViewById(R.id.tv_deatils);
		reportButton = (TextView) findViewById(R.id.report_button);

		backButton.setOnClickListener(new LittleFriendsCirclePlayDetailBackListener(this));
		favButton.setOnClickListener(new LittleFriendsCirclePlayDetailFavoriteListener(this));
		detailButton.setOnClickListener(new LittleFriendsCirclePlayDetailWebPageListener(this));
		reportButton.setOnClickListener(new LittleFriendsCirclePlayDetailSignListener(this));

		// signState is settled by this point, so the report button text matches the item's flag:
		// "1" shows the already-signed text, and anything else shows the sign-up text.
		showDetail();
		if (signState.equals("1")) {
			reportButton.setText(R.string.little_friends_circle_already_report_button_text);
		} else {
			reportButton.setText(R.string.little_friends_circle_report_button_text);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Asked on each resume, so a login or a sign-up done meanwhile shows up.
		requestFavoriteState();
		requestSignState();
	}

	private void showDetail() {
		String coverUrl = detailData.getCoverUrl();
		// Without a cover URL, a plain colour is shown and no image load is started.
		if (coverUrl == null) {
			coverImage.setImageResource(R.color.empty_image);
		} else {
			// Caching in memory and on disk means that reopening the same item does not download
			// the cover again.
			DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
			ImageLoader.getInstance().displayImage(coverUrl, coverImage, options);
		}
		// Missing fields are shown as empty text.
		nameText.setText(detailData.getName() == null ? "" : detailData.getName());
		timeText.setText(detailData.getTime() == null ? "" : detailData.getTime());
		desText.setText(detailData.getDescription() == null ? "" : detailData.getDescription());
	}

	/** Sends a request about this activity for the logged-in user; skipped without user or id. */
	private void sendActivityRequest(String requestType, ResultCallback<Map<String, Object>> callback) {
		// The body needs both a user and an activity id. Without them no task starts and no
		// callback runs, so the buttons keep their current state.
		if (!MyApplication.getInstance().isLoggedIn() || detailData.getActivityId() == null) {
			return;
		}
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", requestType);
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", DATE_FORMAT.format(new Date()));
			body.put("UserID", MyApplication.getInstance().getUserInfo().getUserId());
			body.put("ActivityID", detailData.getActivityId());
		} catch (Exception e) {
		}
		// HttpMapTask receives the URL first and the JSON text second.
		String[] params = new String[] { SERVICE_URL, body.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(callback);
		task.execute(params);
	}

	private void requestFavoriteState() {
		// The callback stores the reply in favoriteState and redraws the favourite icon.
		sendActivityRequest(REQUEST_FAVORITE_STATE, new LittleFriendsCirclePlayDetailFavoriteStateCallback(this));
	}

	private void requestSignState() {
		sendActivityRequest(REQUEST_SIGN_STATE, new ReportStatusCallback(this));
	}

	/** 收藏 */
	final void requestAddFavorite() {
		sendActivityRequest(REQUEST_ADD_FAVORITE, new LittleFriendsCirclePlayDetailFavoriteCallback(this));
	}

	/** 取消收藏 */
	final void requestCancelFavorite() {
		sendActivityRequest(REQUEST_CANCEL_FAVORITE, new CancelFavoriteCallback(this));
	}
}
