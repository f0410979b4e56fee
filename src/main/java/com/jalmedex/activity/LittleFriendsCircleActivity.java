/*
 * Shows a paged list of activity items and fetches page 0 from the server on the first resume.
 * onCreate attaches the item-click listener, the adapter and the load-more listener, and each gets
 * this activity. loadPage sends a C09 request for a page number, and
 * LittleFriendsCircleDataCallback receives the reply. The fields are package-visible, so
 * same-package classes holding this activity can reach them.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;

import com.jalmedex.R;
import com.jalmedex.adapter.LittleFriendsCircleAdapter;
import com.jalmedex.controls.LoadMoreListView;
import com.jalmedex.model.ActivityItem;
import com.jalmedex.net.task.HttpMapTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 大活动频道
 *
 */
public class LittleFriendsCircleActivity extends BaseActivity {
	LittleFriendsCircleAdapter adapter;
	LoadMoreListView listView;
	List<ActivityItem> items = new ArrayList<ActivityItem>();

	int page = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.little_friends_circle_activity);
		listView = (LoadMoreListView) findViewById(R.id.little_friends_circle_list_view);
		listView.setOnItemClickListener(new LittleFriendsCircleItemListener(this));
		adapter = new LittleFriendsCircleAdapter(this);
		listView.setAdapter(adapter);
		listView.setNextPageDataListener(new LittleFriendsCircleLoadMoreListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		
		// Skips the request once items holds data, so coming back to this screen keeps the loaded
		// list instead of fetching page 0 again.
		if(items.size() > 0) {
			return;
		}
		
		loadPage(0);
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	/**
	 * Sends pageNum as given, with ActivityType fixed at 1; the first load passes 0.
	 */
	void loadPage(int pageNum){
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", "C09");
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", DATE_FORMAT.format(new Date()));
			// 应⽤用场景
			body.put("ActivityType", 1);

			// 页码,从0开始
			body.put("Page", pageNum);
		} catch (Exception e) {
		}
		String[] params = new String[] {
				"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				body.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new LittleFriendsCircleDataCallback(this));
		task.execute(params);
	}
	
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
}
