/*
 * Shows a paged list of audio entries. onCreate binds WeiPaintMoreAdapter to a LoadMoreListView,
 * registers a next-page listener built with this activity and requests page 0. loadPage builds a
 * JSON request holding a request type, a fresh UUID, the send time and the page number. It then
 * hands the URL and the JSON text to an HttpMapTask, whose SayMoreDataCallback also gets this
 * activity.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.jalmedex.R;
import com.jalmedex.adapter.WeiPaintMoreAdapter;
import com.jalmedex.controls.LoadMoreListView;
import com.jalmedex.model.PaintBookRow;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

//描画全jar画面全声音列表页面
public class WeiPaintSayMoreActivity extends BaseActivity
{
    // 返回按钮
    private ImageView backButton;
    // 显示描摹列表
    LoadMoreListView listView;
    // 描摹数据保留
    List<PaintBookRow> items = new ArrayList<PaintBookRow>();
    // 当前页码初始值
    int currentPage = -1;

	WeiPaintMoreAdapter adapter;
    
	// 发送时间格式
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 标题栏不显示
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Must follow requestWindowFeature, because window features cannot be requested after
		// content is set.
		setContentView(R.layout.wei_paint_say_more_list_activity);

		// 返回按钮
		backButton = (ImageView)this.findViewById(R.id.back_button);
		// 描摹列表
		listView = (LoadMoreListView)this.findViewById(R.id.more_list_view);

		backButton.setOnClickListener(new SayMoreBackClickListener(this));

		adapter = new WeiPaintMoreAdapter(WeiPaintSayMoreActivity.this);
		// 绑定数据源
		listView.setAdapter(adapter);

		listView.setNextPageDataListener(new SayMoreLoadMoreListener(this));

		// Pages are counted from 0 here, while the currentPage field starts at -1.
		this.loadPage(0);
	}

	void loadPage(int page) {

		// 请求参数
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("RequestType", "B03"); // 协议类型
			// A new UUID for every request, so two loads of the same page still carry different
			// ids.
			jsonObject.put("UUID", UUID.randomUUID().toString());
			jsonObject.put("SendTime", DATE_FORMAT.format(new Date())); // 发送时间
			jsonObject.put("Page", page);
		} catch (Exception e) {
			Logger.error("sayGetAudiosData", "Exception " + e.toString());
		}

		String url = "http://203.0.113.10:80/app/AppAction.do";
		String urlPara = "?openid='YingYongBao'";
		String newURL = url + urlPara;

		HttpMapTask httpDownloadTask = new HttpMapTask();
		httpDownloadTask
				.setCallback(new SayMoreDataCallback(this));
		// The URL goes first and the JSON body second, the order the debug lines below log them
		// in.
		String[] param = new String[] { newURL, jsonObject.toString() };
		Logger.debug("httpDownloadTask", "params.url = " + param[0]);
		Logger.debug("httpDownloadTask", "params.jsonStr = " + param[1]);
		httpDownloadTask.execute(param);
	}
}
