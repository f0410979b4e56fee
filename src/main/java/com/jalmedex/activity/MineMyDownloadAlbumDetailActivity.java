/*
 * Lists the downloaded audio records of one album, read from the local database rather than the
 * network. The album id and name arrive as the intent extras channelId and channelName. The id
 * filters the AudioRecord2 rows, and the name fills the title text.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmedex.R;
import com.jalmedex.adapter.DownloadSongListAdapter;
import com.jalmedex.model.download.AudioRecord2;
import com.orm.db.LocalDatabase;
import com.orm.db.exception.DatabaseException;
import com.orm.db.sql.builder.QueryBuilder;

import java.util.List;

/**
 * 
 * 下载列表专辑详情<br>
 * 实现功能：<br>
 * <ul>
 * <li>显示单个微听专辑</li>
 * </ul>
 */
public class MineMyDownloadAlbumDetailActivity extends BaseActivity {
	/**
	 * 返回按钮<br>
	 */
	private ImageView backButton;
	/**
	 * 专辑名称<br>
	 */
	private TextView albumNameText;
	/**
	 * 专辑列表<br>
	 */
	private ListView albumListView;
	/**
	 * 专辑列表适配器<br>
	 */
	DownloadSongListAdapter albumAdapter;
	/**
	 * 专辑ID<br>
	 */
	private String channelId;
	/**
	 * 专辑名称<br>
	 */
	private String channelName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mine_my_downloads_album_detail_activity);
		setTheme(android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);

		// 获取专辑ID及名称
		channelId = getIntent().getStringExtra("channelId");
		channelName = getIntent().getStringExtra("channelName");
		backButton = (ImageView) findViewById(R.id.back_button);
		albumNameText = (TextView) findViewById(R.id.album_name);
		albumListView = (ListView) findViewById(R.id.album_list_view);

		backButton.setOnClickListener(new MineDownloadAlbumDetailBackListener(
				this));// 返回按钮点击事件
		albumNameText.setText(channelName);// 设置专辑名称

		LocalDatabase dbManager = LocalDatabase.getInstance(this);
		// A raw List, because the findAll result goes straight to the adapter. If the query
		// throws, records stays null and the adapter is given null.
		List records = null;
		try {
			// Selects every AudioRecord2 row whose channelId equals the extra received from the
			// intent.
			records = dbManager.findAll(QueryBuilder
					.from(AudioRecord2.class).where("channelId", "=", channelId));
		} catch (DatabaseException e) {
			e.printStackTrace();
		}
		albumAdapter = new DownloadSongListAdapter(this);
		albumListView.setAdapter(albumAdapter);
		// The adapter is attached first, and the data after it; notifyDataSetChanged makes the
		// list draw the rows.
		albumAdapter.setItems(records);
		albumAdapter.notifyDataSetChanged();
	}
}
