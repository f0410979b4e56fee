/*
 * Shows a LittleFriendsCircleAdapter list of activity items. onCreate wires the back and item
 * listeners and an empty adapter, then asks the server for page 0. The reply goes to
 * LittleFriendsCirclePlayDataCallback, which receives this activity. With no load-more listener
 * attached, only that first page is ever requested.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalmedex.R;
import com.jalmedex.adapter.LittleFriendsCircleAdapter;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 播放频道
 *
 */
public class LittleFriendsCirclePlayActivity extends BaseActivity {
	private ImageView backButton;
	private ListView playListView;
	
	LittleFriendsCircleAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.little_friends_circle_play_activity);
		
		backButton = (ImageView) findViewById(R.id.back_button);
		playListView = (ListView) findViewById(R.id.play_list_view);
		
		backButton.setOnClickListener(new LittleFriendsCirclePlayBackListener(this));
		playListView.setOnItemClickListener(new LittleFriendsCirclePlayItemClickListener(this));
		adapter = new LittleFriendsCircleAdapter(this);
		playListView.setAdapter(adapter);
		
		//setData从服务器获取
		loadPlayData();
		
	}
	/**
	 * Sends ActivityType 1, the same value LittleFriendsCircleActivity uses, but always for page
	 * 0.
	 */
	private void loadPlayData(){
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", "C09");
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", DATE_FORMAT.format(new Date()));
			//应用应用场景
			body.put("ActivityType", 1);
			//获取第一页,从0开始
			body.put("Page", 0);
		} catch (Exception e) {
			// The body may be only partly filled when this runs, and it is still sent below.
			Logger.error("getdata", "Exception " + e.toString());		
		}
		String[] params = new String[] {
				"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				body.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new LittleFriendsCirclePlayDataCallback(this));
		task.execute(params);
	}

	/**
	 * Formats SendTime on a 24-hour clock, so 3 pm gives 15.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
}
