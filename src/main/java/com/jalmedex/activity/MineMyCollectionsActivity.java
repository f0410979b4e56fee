/*
 * Shows the user's saved items in a paging list. onCreate fetches page 0 with a W07 request, and
 * the list's next-page listener calls loadPage for later pages. CollectionsListCallback, which
 * holds this activity, handles each reply, and the items are shown through a
 * LittleFriendsCircleAdapter. The collections list and the page field are package-visible, in the
 * same package as the helpers that receive this activity.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.adapter.LittleFriendsCircleAdapter;
import com.jalmedex.controls.LoadMoreListView;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.model.ActivityItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 
 * 收藏界面<br>
 */
public class MineMyCollectionsActivity extends BaseActivity {
	/**
	 * 返回按钮<br>
	 */
	private ImageView backButton;
	/**
	 * 收藏列表<br>
	 */
	LoadMoreListView listView;
	/**
	 * 收藏列表适配器<br>
	 */
	LittleFriendsCircleAdapter collectionsAdapter;
	/**
	 * 收藏列表<br>
	 */
	List<ActivityItem> collections = new ArrayList<ActivityItem>();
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
		setContentView(R.layout.mine_my_collections_activity);

		backButton = (ImageView) findViewById(R.id.back_button);
		listView = (LoadMoreListView) findViewById(R.id.my_collections_list_view);

		backButton.setOnClickListener(new CollectionsBackClickListener(this));// 返回按钮
		listView.setOnItemClickListener(new CollectionItemClickListener(this));// 列表项点击

		collectionsAdapter = new LittleFriendsCircleAdapter(this);
		listView.setAdapter(collectionsAdapter);
		listView.setNextPageDataListener(new CollectionsLoadMoreListener(this));
		// Requests page 0 while the page field still reads -1; loadPage never changes that field.
		loadPage(0);
	}

	/**
	 * 加载页面<br>
	 * @param page
	 */
	void loadPage(int page) {
		JSONObject info = new JSONObject();
		// Any exception is swallowed, so a failing put sends the object without the later keys,
		// including Page.
		try {
			info.put("RequestType", "W07");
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
		task.setCallback(new CollectionsListCallback(this));
		task.execute(params);
	}
}
