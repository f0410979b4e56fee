/*
 * Shows a partner list using LittleFriendsPartnerAdapter rather than the
 * LittleFriendsCircleAdapter that the neighbouring list screens use. onCreate wires the back and
 * item listeners, then requests page 0 at once. LittleFriendsCirclePartnerDataCallback, given this
 * activity, handles the reply. There is no load-more listener, so only the first page is ever
 * requested here.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;

import com.jalmedex.R;
import com.jalmedex.adapter.LittleFriendsPartnerAdapter;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

/* 
 * 儿童小伙伴频道
 */

public class LittleFriendsCirclePartnerActivity extends BaseActivity {
	private ImageView backButton;
	private ListView partnerListView;
	
	LittleFriendsPartnerAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.little_friends_circle_little_partner_activity);
		
		backButton = (ImageView) findViewById(R.id.back_button);
		partnerListView = (ListView) findViewById(R.id.little_partner_list_view);

		backButton.setOnClickListener(new LittleFriendsCirclePartnerBackListener(this));
		partnerListView.setOnItemClickListener(new LittleFriendsCirclePartnerItemClickListener(this));
		// The adapter starts empty, and nothing in this class adds data to it.
		adapter = new LittleFriendsPartnerAdapter(this);
		partnerListView.setAdapter(adapter);
		
		//服务器获取
		loadPartnerData();
			
	}
	/**
	 * Uses the same request shape as the other list screens; only ActivityType differs, and it is
	 * 3 here.
	 */
	private void loadPartnerData(){
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", "C09");
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", DATE_FORMAT.format(new Date()));
			//应用应用场景
			body.put("ActivityType", 3);
			//获取第一页,从0开始
			body.put("Page", 0);
		} catch (Exception e) {
			// The exception is logged rather than rethrown, so the body keeps the fields put
			// before the failure and is sent anyway.
			Logger.error("getdata", "Exception " + e.toString());		
		}
		String[] params = new String[] {
				"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				body.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new LittleFriendsCirclePartnerDataCallback(this));
		task.execute(params);
	}
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

}
