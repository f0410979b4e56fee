/*
 * Shows one row per downloaded album. Each bind reuses or inflates a view holder and draws the
 * cover and name. It then runs two queries on AudioRecord2 filtered by the album id: a sum of
 * channelSpace for the space label and a count for the downloaded label. The album id and name go
 * into a map on the row layout, which DownloadAlbumClickListener reads to open the detail screen.
 */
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

	private LayoutInflater inflater;

	public DownloadAlbumListAdapter(Activity activity) {
		super(activity);
		inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DownloadAlbumViewHolder holder;
		// A new DbUtils handle is made, and both queries run, every time a row is bound.
		DbUtils db = DbUtils.create(activity);
		DbModel spaceRow = null;
		DbModel countRow = null;

		// A recycled view carries its holder as the tag set below, so findViewById runs only when
		// a view is first inflated.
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
		// When items is null or the position is past its end, nothing is rebound and the recycled
		// view keeps its old contents.
		if (items != null && position < items.size()) {
			downloadAlbum = items.get(position);
		}
		if (downloadAlbum != null) {
			String logo = downloadAlbum.getPic();
			// With no picture URL a bundled drawable is shown; otherwise BitmapUtils loads the URL
			// into the cover.
			if (logo == null) {
				holder.cover.setImageResource(R.drawable.avtar_135_jalmedex);
			} else {
				BitmapUtils util = new BitmapUtils(activity);
				util.display(holder.cover, logo);
			}

			String name = downloadAlbum.getName();
			if (name == null) {
				holder.nameText.setText("");
			} else {
				holder.nameText.setText(name);
			}
			
			try {
				// sum(channelSpace) is aliased conuts and read back by that alias. The label
				// appends Mb to the raw sum, so records of 3 and 5 give a label ending in 8Mb.
				spaceRow = db.findDbModelFirst(Selector
						.from(
								AudioRecord2.class)
						.select(new String[] { "sum(channelSpace) as conuts" })
						.where("channelId", "=", downloadAlbum.getId()));
			} catch (DbException e) {
				e.printStackTrace();
			}
			Logger.debug("MyDownloadAlbumListViewAdapter", "查询栏目："+downloadAlbum.getId()+"的###所有下载音频占用空间大小为："+(spaceRow == null ? null : spaceRow.getString("conuts")));


			// A null row, as after a caught DbException, makes the label fall back to 0Mb.
			if(spaceRow==null){
				holder.descText.setText("占用空间" + "0Mb");
			}else {
				holder.descText.setText("占用空间" + spaceRow.getString("conuts") + "Mb");
				
			}
			
			
			
			try {
				// In SQL, count(channelSpace) counts only records whose channelSpace is not null.
				// Three songs with stored sizes give a label ending in 3.
				countRow = db.findDbModelFirst(Selector
						.from(AudioRecord2.class)
						.select(new String[] { "count(channelSpace) as conuts" }).where(
								"channelId", "=",
								downloadAlbum.getId()));
			} catch (DbException e) {
				e.printStackTrace();
			}
			Logger.debug("MyDownloadAlbumListViewAdapter", "查询栏目："+downloadAlbum.getId()+"的###所有下载音频占用空间大小为："+(countRow == null ? null : countRow.getString("conuts")));
			
			if(countRow==null){
				holder.downloadNumberText.setText("已下载0");
			}else {
				holder.downloadNumberText.setText("已下载" + countRow.getString("conuts"));

			}
			
			// The map is rebuilt on every bind so a recycled layout always carries the current
			// album's id and name. A new click listener is attached each time.
			Map<String, String> map = new HashMap<String, String>();
			map.put("channelId", downloadAlbum.getId());
			map.put("channelName", downloadAlbum.getName());
			holder.layout.setTag(map);
			holder.layout.setOnClickListener(new DownloadAlbumClickListener(this));
		}

		return convertView;
	}
	
	/**
	 * Caches the row's child views so rebinding skips the lookups.
	 */
	public class DownloadAlbumViewHolder{
		ImageView cover;
		TextView nameText;
		TextView descText;
		TextView downloadNumberText;
		LinearLayout layout;
	}
	
}
