/*
 * Shows the downloaded songs of one album. Each bind fills in the name and play count, then looks
 * up the album's channelName and channelPic in DownloadAlbum. From these it builds a MusicItem
 * that is stored in programList and also set as the row layout's tag, for
 * DownloadSongPlayListener. A second tag map on the delete text carries the ids, name, local path
 * and holder read by the delete listeners.
 */
package com.jalmedex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmedex.R;
import com.jalmedex.model.MusicItem;
import com.jalmedex.model.download.AudioRecord2;
import com.jalmedex.model.download.DownloadAlbum;
import com.jalmedex.util.Logger;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadSongListAdapter extends BaseListAdapter<AudioRecord2> {
	/**
	 * The playlist handed to the player on a tap. Only getView fills it, so it holds entries for
	 * rows that have been bound, not for every item.
	 */
	List<MusicItem> programList = new ArrayList<MusicItem>();

	private LayoutInflater inflater;

	int selectedPosition;

	public DownloadSongListAdapter(Activity activity) {
		super(activity);
		inflater = activity.getLayoutInflater();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DownloadSongViewHolder holder;
		if (convertView != null) {
			holder = (DownloadSongViewHolder) convertView.getTag();
		} else {
			holder = new DownloadSongViewHolder();
			convertView = inflater.inflate(
					R.layout.mine_my_downloads_album_detail_list_view_item,
					null);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.name_text);
			holder.playCountText = (TextView) convertView
					.findViewById(R.id.play_number_text);
			holder.deleteText = (TextView) convertView
					.findViewById(R.id.tv_delete);
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.ll_item);
			convertView.setTag(holder);
		}

		AudioRecord2 audio = null;
		if (items != null && position < items.size()) {
			audio = items.get(position);
		}
		if (audio != null) {
			String programName = audio.getAudioName();
			if (programName == null) {
				holder.nameText.setText("");
			} else {
				holder.nameText.setText(programName);
			}

			Long playCount = audio.getPlayCount();
			// A null Long play count is shown as zero plays.
			if (playCount == null) {
				holder.playCountText.setText("0播放");
			} else {
				holder.playCountText.setText(playCount + "播放");
			}
		}

		DbModel channelRow = null;
		String channelName = "";
		String channelPic = "";
		DbUtils db = DbUtils.create(activity);
		try {
			// The album row is matched on channelID equal to the song's album id, and only its
			// name and picture columns are selected.
			channelRow = db.findDbModelFirst(Selector.from(DownloadAlbum.class).select(
					new String[] { "channelName", "channelPic" }).where(
					"channelID", "=", audio.getAlbumId()));
		} catch (DbException e) {
			e.printStackTrace();
		}

		// A missing row or empty column leaves the empty-string defaults, so the MusicItem gets ""
		// instead of a null name or picture.
		if (channelRow != null) {
			Logger.debug("是否为空：", channelRow.isEmpty("channelName")+"...."+channelRow.isEmpty("channelPic"));
			if (!channelRow.isEmpty("channelName")) {
				channelName = channelRow.getString("channelName");
			}
			if (!channelRow.isEmpty("channelPic")) {
				channelPic = channelRow.getString("channelPic");
			}
		}

		// The channel picture also serves as the program picture, and the audio name also serves
		// as the description.
		MusicItem item = new MusicItem();
		item.setChannelId(audio.getAlbumId());
		item.setChannelName(channelName);
		item.setChannelPic(channelPic);
		item.setDescription(audio.getAudioName());
		item.setPlayCount(audio.getPlayCount());
		item.setProgramId(audio.getAudioId());
		item.setProgramName(audio.getAudioName());
		item.setProgramPic(channelPic);
		item.setProgramUrl(audio.getUrl());

		// one entry per row, in row order, however often a row is drawn
		if (position < programList.size()) {
			programList.set(position, item);
		} else {
			programList.add(item);
		}

		// The tag is the same MusicItem object stored in programList, which lets
		// DownloadSongPlayListener find its index with indexOf.
		holder.layout.setTag(item);
		holder.layout.setOnClickListener(new DownloadSongPlayListener(this));

		// The holder goes into the map so DeleteConfirmListener can hide this row's layout after
		// deleting.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("programId", audio.getAudioId());
		map.put("channelId", audio.getAlbumId());
		map.put("programName", audio.getAudioName());
		map.put("programLocal", audio.getLocalPath());
		map.put("holder", holder);
		holder.deleteText.setTag(map);
		holder.deleteText.setOnClickListener(new DownloadSongDeleteListener(this));


		return convertView;
	}

	public class DownloadSongViewHolder {
		TextView nameText;
		TextView playCountText;
		TextView deleteText;
		LinearLayout layout;
	}
}
