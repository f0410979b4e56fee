/*
 * Shows one listen channel as an album: a header with cover, author, info, audio count and a
 * subscribe button above a paged list of its programs. The channel id, name and picture arrive as
 * intent extras, and the id goes into every request. onCreate asks for page 0 and the channel
 * info; each onResume asks for the subscription state when a user is logged in. subscribe and
 * unsubscribe send the change, each as JSON through HttpMapTask with its own callback class built
 * with this activity.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.adapter.AlbumDetailAdapter;
import com.jalmedex.model.AlbumSongItem;
import com.jalmedex.model.AudioItem;
import com.jalmedex.model.MusicItem;
import com.jalmedex.controls.LoadMoreListView;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class WeiListenAlbumDetailActivity extends BaseActivity {
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private ImageView backButton;
	TextView albumName;
	
	LoadMoreListView listView;
	AlbumDetailAdapter adapter;
	List<AlbumSongItem> dataList = new ArrayList<AlbumSongItem>();
	int currentPage = -1;
	
	ImageView albumCover;
	ImageView avatarIcon;
	TextView nickNameText;
	TextView infoText;
	TextView audioNumberText;
	ImageView subscribeButton;
	
	String channelId;
	String channelName;
	String channelPic;
	AudioItem channel = new AudioItem();
	/**
	 * Holds "0" or "1" as text. Only "1" selects the subscribed icon in onCreate.
	 */
	String subscribed = "0";
	List<MusicItem> audioList = new ArrayList<MusicItem>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wei_listen_album_detail_activity);
		setTheme(android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
		Intent intent = getIntent();
		// Read once here; every request below sends it as ChannelID, and JSONObject.put leaves the
		// key out if it is null.
		channelId = intent.getStringExtra("wei.listen.channel.id.tag");
		channelName = intent.getStringExtra("wei.listen.channel.name.tag");
		channelPic = intent.getStringExtra("wei.listen.channel.pic.tag");
		
		// main page title
		backButton = (ImageView) this.findViewById(R.id.back_button);
		albumName = (TextView) this.findViewById(R.id.album_name);
		// main page list view
		listView = (LoadMoreListView) this.findViewById(R.id.audio_list_view);
		backButton.setOnClickListener(new WeiListenAlbumCloseListener(this));
        listView.setOnItemClickListener(new WeiListenProgramItemClickListener(this));
        adapter = new AlbumDetailAdapter(this);
		listView.setAdapter(adapter);
		listView.setNextPageDataListener(new WeiListenAlbumLoadMoreListener(this));
		loadPage(0);
		
		// header view
		View headerView = getLayoutInflater().inflate(R.layout.wei_listen_album_detail_list_view_header, null);
		albumCover = (ImageView) headerView.findViewById(R.id.album_cover);
		avatarIcon = (ImageView) headerView.findViewById(R.id.avatar_icon);
		nickNameText = (TextView) headerView.findViewById(R.id.nick_name_text);
		infoText = (TextView) headerView.findViewById(R.id.info_text);
		audioNumberText = (TextView) headerView.findViewById(R.id.audio_number_text);
		subscribeButton = (ImageView) headerView.findViewById(R.id.dingyue_button);
		// Nothing in onCreate changes subscribed before this point, so it still holds "0" and the
		// unsubscribed icon is chosen. The real state is requested in onResume.
		if (subscribed != null && subscribed.equals("1")) {
			subscribeButton.setImageResource(R.drawable.wei_listen_btn_dingyue_on_button_item);
		} else {
			subscribeButton.setImageResource(R.drawable.wei_listen_btn_dingyue_button_item);
		}
		subscribeButton.setOnClickListener(new WeiListenSubscribeClickListener(this));
		// Not selectable, so taps on the header are not treated as program item clicks.
		listView.addHeaderView(headerView, null, false);
		loadChannelInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The state request reads the logged-in user's id, so it runs only after the login check.
		// It repeats on every resume.
		if (MyApplication.getInstance().isLoggedIn()) {
			requestSubscribeState();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Sends D09 with the logged-in user and this channel. The reply goes to
	 * WeiListenSubscribeStateCallback.
	 */
	private void requestSubscribeState() {
		JSONObject btObj = new JSONObject();
		try {
			btObj.put("RequestType", "D09");
			btObj.put("UUID", UUID.randomUUID().toString());
			btObj.put("SendTime", DATE_FORMAT.format(new Date()));
			btObj.put("UserID", MyApplication.getInstance().getUserInfo().getUserId());
			btObj.put("ChannelID", channelId);
		} catch (Exception e) {
		}

		String[] params = new String[2];
		params[0] = "http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'";
		params[1] = btObj.toString();
		HttpMapTask httpTask = new HttpMapTask();
		httpTask.setCallback(new WeiListenSubscribeStateCallback(this));
		httpTask.execute(params);
	}
	
	/**
	 * Sends D04 with the user id and channel id. unsubscribe sends the same body as D05; the two
	 * differ only in request type and callback.
	 */
	final void subscribe() {
		JSONObject btObj = new JSONObject();
		try {
			btObj.put("RequestType", "D04");
			btObj.put("UUID", UUID.randomUUID().toString());
			btObj.put("SendTime", DATE_FORMAT.format(new Date()));
			btObj.put("UserID", MyApplication.getInstance().getUserInfo().getUserId());
			btObj.put("ChannelID", channelId);
		} catch (Exception e) {
		}

		String[] params = new String[2];
		params[0] = "http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'";
		params[1] = btObj.toString();
		HttpMapTask httpTask = new HttpMapTask();
		httpTask.setCallback(new WeiListenSubscribeCallback(this));
		httpTask.execute(params);
	}
	
	final void unsubscribe() {
		JSONObject btObj = new JSONObject();
		try {
			btObj.put("RequestType", "D05");
			btObj.put("UUID", UUID.randomUUID().toString());
			btObj.put("SendTime", DATE_FORMAT.format(new Date()));
			btObj.put("UserID", MyApplication.getInstance().getUserInfo().getUserId());
			btObj.put("ChannelID", channelId);
		} catch (Exception e) {
		}

		String[] params = new String[2];
		params[0] = "http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'";
		params[1] = btObj.toString();
		HttpMapTask httpTask = new HttpMapTask();
		httpTask.setCallback(new WeiListenUnsubscribeCallback(this));
		httpTask.execute(params);
	}

	/**
	 * Pages are counted from 0. The body carries the channel id and page number, and replies go to
	 * WeiListenProgramListCallback.
	 */
	void loadPage(int page) {
		JSONObject btObj = new JSONObject();
		try {
			btObj.put("RequestType", "D03");
			btObj.put("UUID", UUID.randomUUID().toString());
			btObj.put("SendTime", DATE_FORMAT.format(new Date()));
			btObj.put("ChannelID", channelId);
			btObj.put("Page", page);
		} catch (Exception e) {
		}

		String[] params = new String[2];
		params[0] = "http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'";
		params[1] = btObj.toString();
		HttpMapTask httpTask = new HttpMapTask();
		httpTask.setCallback(new WeiListenProgramListCallback(this));
		httpTask.execute(params);
	}

	/**
	 * The only request here that logs an exception while building the JSON. The request is still
	 * sent with whatever fields were added before it.
	 */
	private void loadChannelInfo() {
		JSONObject btObj = new JSONObject();
		try {
			btObj.put("RequestType", "D02");
			btObj.put("UUID", UUID.randomUUID().toString());
			btObj.put("SendTime", DATE_FORMAT.format(new Date()));
			btObj.put("ChannelID", channelId);
		} catch (Exception e) {
			Logger.error("getWeiListenData", "Exception " + e.toString());
		}

		String[] params = new String[2];
		params[0] = "http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'";
		params[1] = btObj.toString();
		HttpMapTask httpTask = new HttpMapTask();
		httpTask.setCallback(new WeiListenAlbumInfoCallback(this));
		httpTask.execute(params);
	}
}
