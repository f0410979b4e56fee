/*
 * Shows one user's page: a list of that user's items under a header with avatar, mood text, counts
 * and a follow button. The user shown comes from the USER_ID_EXTRA intent extra, and every request
 * carries it as JSON through HttpMapTask, each with its own callback class built with this
 * activity. onCreate builds the views and asks for the follow state once. Each onResume takes over
 * the shared audio player's callback, refreshes profile info when logged in, and reloads the list
 * from page 0. onPause stops the player and hands the callback back to the application listener.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.adapter.WeiPaintAdapter;
import com.jalmedex.model.AudioInfo;
import com.jalmedex.cache.AudioPlayer;
import com.jalmedex.controls.LoadMoreListView;
import com.jalmedex.net.task.HttpMapTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class UserMainPageActivity extends BaseActivity {
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static final String USER_ID_EXTRA = "user.main.page.user.id.tag";
	private ImageView backButton;
	TextView titleText;
	
	LoadMoreListView listView;
	WeiPaintAdapter adapter;
	List<AudioInfo> dataList = new ArrayList<AudioInfo>();
	/**
	 * Starts at -1, and onResume sets it back to -1 before each reload.
	 */
	int currentPage = -1;
	String concernedUserId = null;
	String followState = "0";
	
	ImageView backgroundCover;
	ImageView avatarImage;
	TextView nickName;
	TextView moodText;
	ImageView followButton;
	private FrameLayout lineLayout;
	private LinearLayout numbersLayout;
	TextView followingNumber;
	TextView fansNumber;
	TextView zanNumber;
	
	/**
	 * Taken from the application when the activity object is created, so this screen drives the
	 * same player instance as the rest of the app.
	 */
	private AudioPlayer player = MyApplication.getInstance().getPlayerController();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_wei_paint_main_page_activity);
		
		Intent intent = getIntent();
		// Can be null when the extra is absent. JSONObject.put with a null value removes the key,
		// so the request bodies then leave the id out.
		concernedUserId = intent.getStringExtra(USER_ID_EXTRA);
		
		// main page title
		backButton = (ImageView) this.findViewById(R.id.back_button);
		titleText = (TextView) this.findViewById(R.id.user_nick_name);
		
		// main page list view
		listView = (LoadMoreListView) this.findViewById(R.id.wei_paint_main_page_list_view);
		backButton.setOnClickListener(new UserMainPageCloseListener(this));
		
        // Cleared here; onResume gives it text only when the page belongs to the logged-in user.
        titleText.setText("");
        adapter = new WeiPaintAdapter(this);
		listView.setAdapter(adapter);
		listView.setNextPageDataListener(new UserMainPageLoadMoreListener(this));
		
		// header view
		View headerView = getLayoutInflater().inflate(R.layout.user_wei_paint_main_page_list_view_header, null);
		backgroundCover = (ImageView) headerView.findViewById(R.id.background_cover);
		avatarImage = (ImageView) headerView.findViewById(R.id.avatar_image);
		nickName = (TextView) headerView.findViewById(R.id.nick_name);
		moodText = (TextView) headerView.findViewById(R.id.mood_text);
		followButton = (ImageView) headerView.findViewById(R.id.guanzhu_image);
		lineLayout = (FrameLayout) headerView.findViewById(R.id.line_layout);
		numbersLayout = (LinearLayout) headerView.findViewById(R.id.numbers_layout);
		followingNumber = (TextView) headerView.findViewById(R.id.following_number_text);
		fansNumber = (TextView) headerView.findViewById(R.id.fans_number_text);
		zanNumber = (TextView) headerView.findViewById(R.id.zan_number_text);
		followButton.setOnClickListener(new UserMainPageFollowListener(this));
		// Added with isSelectable false, so taps on the header are not treated as list item
		// clicks.
		listView.addHeaderView(headerView, null, false);
		requestFollowState();
	}

	@Override
	public void onResume() {
		super.onResume();
		
		//stop player and change player listener
		player.stop();
		player.setCallback(new UserMainPageRefreshListener(this));
		if (MyApplication.getInstance().isLoggedIn()) {
			String currentUserId = MyApplication.getInstance().getUserInfo().getUserId();
			// When viewing one's own page, the title is fixed and the follow button and counts are
			// hidden. The check needs both ids to be non-null.
			if (concernedUserId != null && currentUserId != null && concernedUserId.equals(currentUserId)) {
				titleText.setText("我的微绘");
				followButton.setVisibility(View.GONE);
				lineLayout.setVisibility(View.GONE);
				numbersLayout.setVisibility(View.GONE);
			}
			requestUserInfo();
		}
		// A fresh list and currentPage of -1 before requesting page 0 make every return to the
		// screen start the list over, rather than append to what was shown before.
		dataList = new ArrayList<AudioInfo>();
		currentPage = -1;
		loadPage(0);
	}

	@Override
	public void onPause() {
		super.onPause();
		
		//stop player and set player listener
		player.stop();
		// Gives the player callback back to the application-wide listener, so player events after
		// this screen pauses no longer reach it.
		player.setCallback(MyApplication.getInstance().getPlayerListener());
	}

	private void requestUserInfo() {
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", "D12");
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", DATE_FORMAT.format(new Date()));
			body.put("UserID", MyApplication.getInstance().getUserInfo().getUserId());
			body.put("ConcernedUserID", concernedUserId);
		} catch (Exception e) {
		}

		String[] params = new String[2];
		params[0] = "http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'";
		params[1] = body.toString();
		HttpMapTask httpTask = new HttpMapTask();
		httpTask.setCallback(new UserMainPageInfoCallback(this));
		httpTask.execute(params);
	}
	
	/**
	 * Sends C03, with the logged-in user as UserID and the shown user as ConcernedUserID.
	 * unfollowUser sends the same body as C04; the two differ only in request type and callback.
	 */
	final void followUser() {
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", "C03");
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", DATE_FORMAT.format(new Date()));
			body.put("UserID", MyApplication.getInstance().getUserInfo().getUserId());
			body.put("ConcernedUserID", concernedUserId);
		} catch (Exception e) {
		}

		String[] params = new String[2];
		params[0] = "http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'";
		params[1] = body.toString();
		HttpMapTask httpTask = new HttpMapTask();
		httpTask.setCallback(new UserMainPageFollowCallback(this));
		httpTask.execute(params);
	}
	
	final void unfollowUser() {
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", "C04");
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", DATE_FORMAT.format(new Date()));
			body.put("UserID", MyApplication.getInstance().getUserInfo().getUserId());
			body.put("ConcernedUserID", concernedUserId);
		} catch (Exception e) {
		}

		String[] params = new String[2];
		params[0] = "http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'";
		params[1] = body.toString();
		HttpMapTask httpTask = new HttpMapTask();
		httpTask.setCallback(new UserMainPageUnfollowCallback(this));
		httpTask.execute(params);
	}
	
	/**
	 * The roles are swapped here compared with the other requests: UserID is the shown user and
	 * CurUserID is the logged-in user.
	 */
	private void requestFollowState() {
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", "W02");
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", DATE_FORMAT.format(new Date()));
			body.put("UserID", concernedUserId);
			body.put("CurUserID", MyApplication.getInstance().getUserInfo().getUserId());
		} catch (Exception e) {
		}

		String[] params = new String[2];
		params[0] = "http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'";
		params[1] = body.toString();
		HttpMapTask httpTask = new HttpMapTask();
		httpTask.setCallback(new UserMainPageFollowStateCallback(this));
		httpTask.execute(params);
	}

	/**
	 * Asks for one page of the shown user's list, with pages counted from 0. The reply goes to
	 * UserMainPageHuibenCallback.
	 */
	void loadPage(int page) {
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", "B02");
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", DATE_FORMAT.format(new Date()));
			body.put("Page", page);
			body.put("UserID", concernedUserId);
		} catch (Exception e) {
		}

		String[] params = new String[2];
		params[0] = "http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'";
		params[1] = body.toString();
		HttpMapTask httpTask = new HttpMapTask();
		httpTask.setCallback(new UserMainPageHuibenCallback(this));
		httpTask.execute(params);
	}

	public String getConcernedUserId() {
		return concernedUserId;
	}

	public void setConcernedUserId(String concernedUserId) {
		this.concernedUserId = concernedUserId;
	}
}
