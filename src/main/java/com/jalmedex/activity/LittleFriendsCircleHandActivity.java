/*
 * Shows a LittleFriendsCircleAdapter list of activity items. onCreate wires the back and item
 * listeners and the adapter, then immediately requests page 0. The reply goes to
 * HandActivityDataCallback, which gets this activity. No load-more is attached, so this screen
 * only ever asks for the first page.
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

/* 
 * 手工制作播放界面
 */

public class LittleFriendsCircleHandActivity extends BaseActivity {
	private ImageView backButton;
	private ListView handListView;
	
	LittleFriendsCircleAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.little_friends_circle_hand_activity);

		backButton = (ImageView) findViewById(R.id.back_button);
		handListView = (ListView) findViewById(R.id.hand_list_view);
		
		backButton.setOnClickListener(new HandActivityBackListener(this));
		handListView.setOnItemClickListener(new HandItemClickListener(this));
		adapter = new LittleFriendsCircleAdapter(this);
		handListView.setAdapter(adapter);
		
		//从服务器获取数据setData
		loadHandData();
	}
	
	
	/**
	 * This is the same C09 request the other list screens send; only ActivityType differs, and it
	 * is 2 here.
	 */
	private void loadHandData(){
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", "C09");
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", DATE_FORMAT.format(new Date()));
			//应用应用场景
			body.put("ActivityType", 2);
			//获取第一页,从0开始
			body.put("Page", 0);
		} catch (Exception e) {
			// A failure is logged, but the request still goes out with whichever fields were set
			// before it.
			Logger.error("getdata", "Exception " + e.toString());		
		}
		// Endpoint first and JSON text second, the same pair every screen here passes to
		// HttpMapTask.
		String[] params = new String[] {
				"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				body.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new HandActivityDataCallback(this));
		task.execute(params);
	}
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
}
