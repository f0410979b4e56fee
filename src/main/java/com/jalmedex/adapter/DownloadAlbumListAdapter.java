package com.jalmedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmedex.R;
import com.jalmedex.model.download.AudioRecord2;
import com.jalmedex.model.download.DownloadAlbum;
import com.jalmedex.util.Logger;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.util.HashMap;
import java.util.Map;

public class DownloadAlbumListAdapter extends BaseListAdapter<DownloadAlbum> {

	Activity activity3;
	private LayoutInflater inflater;

	public DownloadAlbumListAdapter(Activity activity) {
		super(activity);
		this.activity3 = activity;
		inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DownloadAlbumViewHolder holder;
		DbUtils db = DbUtils.create(activity3);
		DbModel userRow2 = null;
		DbModel userRow3 = null;

		if (convertView != null) {
			holder = (DownloadAlbumViewHolder) convertView.getTag();
		} else {
			holder = new DownloadAlbumViewHolder();
			convertView = inflater.inflate(
					R.layout.mine_my_downloads_list_view_item, null);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_item);
			holder.cover = (ImageView) convertView.findViewById(R.id.cover);
			holder.nameText = (TextView) convertView.findViewById(R.id.name_text);
			holder.descText = (TextView) convertView.findViewById(R.id.des);
			holder.downloadNumberText = (TextView) convertView.findViewById(R.id.download_number_text);
			convertView.setTag(holder);
		}

		DownloadAlbum downloadAlbum = null;
		if (items != null && position < items.size()) {
			downloadAlbum = items.get(position);
		}
		if (downloadAlbum != null) {
			String logo = downloadAlbum.b();
			if (logo == null) {
				holder.cover.setImageResource(R.drawable.avtar_135_jalmedex);
			} else {
				BitmapUtils util = new BitmapUtils(activity3);
				util.display(holder.cover, logo);
			}

			String name = downloadAlbum.c();
			if (name == null) {
				holder.nameText.setText("");
			} else {
				holder.nameText.setText(name);
			}
			
			try {
				userRow2 = db.findDbModelFirst(Selector
						.from(
								AudioRecord2.class)
						.select(new String[] { "sum(channelSpace) as conuts" })
						.where("channelId", "=", downloadAlbum.a()));
			} catch (DbException e) {
				e.printStackTrace();
			}
			Logger.debug("MyDownloadAlbumListViewAdapter", "查询栏目："+downloadAlbum.a()+"的###所有下载音频占用空间大小为："+(userRow2 == null ? null : userRow2.getString("conuts")));


			if(userRow2==null){
				holder.descText.setText("占用空间" + "0Mb");
			}else {
				holder.descText.setText("占用空间" + userRow2.getString("conuts") + "Mb");
				
			}
			
			
			
			try {
				userRow3 = db.findDbModelFirst(Selector
						.from(AudioRecord2.class)
						.select(new String[] { "count(channelSpace) as conuts" }).where(
								"channelId", "=",
								downloadAlbum.a()));
			} catch (DbException e) {
				e.printStackTrace();
			}
			Logger.debug("MyDownloadAlbumListViewAdapter", "查询栏目："+downloadAlbum.a()+"的###所有下载音频占用空间大小为："+(userRow3 == null ? null : userRow3.getString("conuts")));
			
			if(userRow3==null){
				holder.downloadNumberText.setText("已下载0");
			}else {
				holder.downloadNumberText.setText("已下载" + userRow3.getString("conuts"));

			}
			
			Map<String, String> map = new HashMap<String, String>();
			map.put("channelId", downloadAlbum.a());
			map.put("channelName", downloadAlbum.c());
			downloadAlbum.a();
			holder.layout.setTag(map);
			holder.layout.setOnClickListener(new DownloadAlbumClickListener(this));
		}

		return convertView;
	}
	
	public class DownloadAlbumViewHolder{
		ImageView cover;
		TextView nameText;
		TextView descText;
		TextView downloadNumberText;
		LinearLayout layout;
	}
	
}
