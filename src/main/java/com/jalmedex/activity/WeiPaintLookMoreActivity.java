/*
 * Shows a full paged list of picture-book entries, with a back button. Each page request sends a
 * page number and sort "1" to the service, and LookMoreDataCallback handles the reply.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.jalmedex.R;
import com.jalmedex.adapter.LookMoreAdapter;
import com.jalmedex.controls.LoadMoreListView;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class WeiPaintLookMoreActivity extends BaseActivity {

	private ImageView backButton;
	LoadMoreListView listView;
	LookMoreAdapter adapter;
	List<Map<String, Object>> items = new ArrayList<Map<String, Object>>();
	/**
	 * Declared as -1, but onCreate asks for page 0 directly.
	 */
	int page = -1;

	private final static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wei_paint_look_more_list_activity);

		backButton = (ImageView) findViewById(R.id.back_button);
		listView = (LoadMoreListView) findViewById(R.id.more_list_view);

		backButton.setOnClickListener(new LookMoreBackClickListener(this));

		adapter = new LookMoreAdapter(this);
		listView.setAdapter(adapter);
		listView.setNextPageDataListener(new LookMoreLoadMoreListener(this));

		loadPictures(0);
	}

	/**
	 * The page parameter shadows the field, so the request uses only the number passed in.
	 */
	void loadPictures(int page) {
		JSONObject requestParams = new JSONObject();
		try {
			requestParams.put("RequestType", "B01");
			requestParams.put("UUID", UUID.randomUUID()
					.toString());
			requestParams.put("SendTime",
					dateFormat.format(new Date()));
			requestParams.put("Page", page);
			requestParams.put("Sort", "1");
		} catch (Exception e) {
			Logger.debug("Exception", e.toString());
		}

		String[] params = new String[] {
				"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				requestParams.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new LookMoreDataCallback(WeiPaintLookMoreActivity.this));
		task.execute(params);
	}

}
