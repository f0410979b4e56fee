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

import java.util.HashMap;
import java.util.Map;

public class DownloadAlbumListAdapter extends BaseListAdapter<DownloadAlbum> {

	private LayoutInflater inflater;

	public DownloadAlbumListAdapter(Activity activity) {
		super(activity);
		inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DownloadAlbumViewHolder holder;
		com.a.a.b_2 db = com.a.a.b_2.a(activity);
		com.a.a.c.d.c_2 spaceRow = null;
		com.a.a.c.d.c_2 countRow = null;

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
			String logo = downloadAlbum.getPic();
			if (logo == null) {
				holder.cover.setImageResource(R.drawable.avtar_135_jalmedex);
			} else {
				com.a.a.a_2 util = new com.a.a.a_2(activity);
				util.a(holder.cover, logo);
			}

			String name = downloadAlbum.getName();
			if (name == null) {
				holder.nameText.setText("");
			} else {
				holder.nameText.setText(name);
			}
			
			try {
				spaceRow = db.a(com.a.a.c.c.f
						.a(
								AudioRecord2.class)
						.a(new String[] { "sum(channelSpace) as conuts" })
						.a("channelId", "=", downloadAlbum.getId()));
			} catch (com.a.a.d.b_2 e) {
				e.printStackTrace();
			}
			Logger.debug("MyDownloadAlbumListViewAdapter", "查询栏目："+downloadAlbum.getId()+"的###所有下载音频占用空间大小为："+(spaceRow == null ? null : spaceRow.a("conuts")));


			if(spaceRow==null){
				holder.descText.setText("占用空间" + "0Mb");
			}else {
				holder.descText.setText("占用空间" + spaceRow.a("conuts") + "Mb");
				
			}
			
			
			
			try {
				countRow = db.a(com.a.a.c.c.f
						.a(AudioRecord2.class)
						.a(new String[] { "count(channelSpace) as conuts" }).a(
								"channelId", "=",
								downloadAlbum.getId()));
			} catch (com.a.a.d.b_2 e) {
				e.printStackTrace();
			}
			Logger.debug("MyDownloadAlbumListViewAdapter", "查询栏目："+downloadAlbum.getId()+"的###所有下载音频占用空间大小为："+(countRow == null ? null : countRow.a("conuts")));
			
			if(countRow==null){
				holder.downloadNumberText.setText("已下载0");
			}else {
				holder.downloadNumberText.setText("已下载" + countRow.a("conuts"));

			}
			
			Map<String, String> map = new HashMap<String, String>();
			map.put("channelId", downloadAlbum.getId());
			map.put("channelName", downloadAlbum.getName());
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
