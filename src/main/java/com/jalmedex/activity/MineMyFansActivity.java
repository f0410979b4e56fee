/*
 * Shows who follows the user in a paging list. onCreate requests page 0 with W04, and
 * MineMyFansLoadMoreListener drives later pages through loadPage. Each reply is handled by
 * MineMyFansLoadCallback, which holds this activity. fans, page and noDataText are package-visible
 * for those same-package helpers.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.adapter.FansListAdapter;
import com.jalmedex.controls.LoadMoreListView;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.model.ConcernedUser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 
 * 粉丝<br>
 */
public class MineMyFansActivity extends BaseActivity {
	/**
	 * 返回按钮<br>
	 */
	private ImageView backButton;
	/**
	 * 我的粉丝列表<br>
	 */
	LoadMoreListView listView;
	/**
	 * Message view found by tv_no_data; this class neither shows nor hides it.
	 */
	TextView noDataText;
	/**
	 * 粉丝信息适配器<br>
	 */
	FansListAdapter fansAdapter;
	/**
	 * 粉丝列表<br>
	 */
	List<ConcernedUser> fans = new ArrayList<ConcernedUser>();
	/**
	 * 当前页<br>
	 */
	int page = -1;

	/**
	 * 日期格式<br>
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mine_my_fans_activity);

		backButton = (ImageView) findViewById(R.id.back_button);
		listView = (LoadMoreListView) findViewById(R.id.my_fans_list_view);
		noDataText = (TextView)findViewById(R.id.tv_no_data);
		backButton.setOnClickListener(new MineMyFansBackListener(this));// 返回按钮监听
		listView.setOnItemClickListener(new MineMyFansItemClickListener(this));// 粉丝信息项点击监听

		fansAdapter = new FansListAdapter(this);
		listView.setAdapter(fansAdapter);
		listView.setNextPageDataListener(new MineMyFansLoadMoreListener(this));
		// The first request is page 0, while the page field still reads -1; loadPage does not
		// change it.
		loadPage(0);
	}

	/**
	 * 加载页面<br>
	 * @param page
	 */
	void loadPage(int page) {
		JSONObject info = new JSONObject();
		// Any exception is swallowed, so a failing put still sends the partial object.
		try {
			info.put("RequestType", "W04");
			info.put("UUID", UUID.randomUUID().toString());
			info.put("SendTime", DATE_FORMAT.format(new Date()));
			info.put("UserID", MyApplication.getInstance().getUserInfo()
					.getUserId());
			// The value is the argument, which shadows the page field.
			info.put("Page", page);
		} catch (Exception e) {
		}

		String[] params = {
				"http://203.0.113.10:80/jalmedex/JalmeDexAction.do?openid='YingYongBao'",
				info.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new MineMyFansLoadCallback(this));
		task.execute(params);
	}
}
