/*
 * Lists listen channels in a paged list, next to a recording-studio button whose taps go to
 * WeiListenRecordClickListener. Page requests go out as JSON through HttpMapTask, and replies go
 * to WeiListenChannelListCallback. The load-more listener and the item click listener are each
 * built with this activity.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.jalmedex.R;
import com.jalmedex.adapter.ListenListAdapter;
import com.jalmedex.model.AudioItem;
import com.jalmedex.controls.LoadMoreListView;
import com.jalmedex.net.task.HttpMapTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class WeiListenActivity extends BaseActivity {
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private ImageView recordingStudioButton;
	
	LoadMoreListView listView;
	ListenListAdapter adapter;
	List<AudioItem> dataList = new ArrayList<AudioItem>();
	int currentPage = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wei_listen_activity);
		
		recordingStudioButton =(ImageView) this.findViewById(R.id.iv_recording_studio);
		recordingStudioButton.setOnClickListener(new WeiListenRecordClickListener(this));
		
        listView = (LoadMoreListView) this.findViewById(R.id.wei_listen_list_view);
		listView.setOnItemClickListener(new WeiListenChannelItemClickListener(this));
        adapter = new ListenListAdapter(this);
		listView.setAdapter(adapter);
		listView.setNextPageDataListener(new WeiListenLoadMoreListener(this));
	}

	/**
	 * Sends request type D01 with only the page number, counted from 0. Unlike the album screen,
	 * it sends no channel id.
	 */
	void loadPage(int page) {
		JSONObject btObj = new JSONObject();
		try {
			btObj.put("RequestType", "D01");
			btObj.put("UUID", UUID.randomUUID().toString());
			btObj.put("SendTime", DATE_FORMAT.format(new Date()));
			btObj.put("Page", page);
		} catch (Exception e) {
		}

		String[] params = new String[2];
		params[0] = "http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'";
		params[1] = btObj.toString();
		HttpMapTask httpTask = new HttpMapTask();
		httpTask.setCallback(new WeiListenChannelListCallback(this));
		httpTask.execute(params);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Page 0 is requested only while dataList is empty. The first resume loads the list, but a
		// return to the screen while the list holds items does not reload it.
		if (dataList.size() <= 0) {
			loadPage(0);
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
}
