/*
 * Carries out a song deletion once the user confirms. It reads the tag map that
 * DownloadSongListAdapter put on the delete view, removes the AudioRecord2 row with that
 * programId, deletes the local file and hides the row. It then counts the channel's remaining
 * records and removes the DownloadAlbum row when none are left. A database error is printed and
 * the following steps still run.
 */
package com.jalmedex.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.jalmedex.model.download.AudioRecord2;
import com.jalmedex.model.download.DownloadAlbum;
import com.jalmedex.util.Logger;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.DbModel;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.util.Map;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	/**
	 * This is the delete view that was tapped; its tag is the map of programId, channelId,
	 * programName, programLocal and holder.
	 */
	private final View v;
	final DownloadSongDeleteListener listener ;
	DeleteConfirmListener(DownloadSongDeleteListener listener,View v ) {
		this.listener = listener;
		this.v = v;
	}
	
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		DbUtils db = DbUtils.create(listener.adapter.activity);
		try {
			db.delete(AudioRecord2.class,
					WhereBuilder.b("programId", "=",
							((Map<String, Object>) v.getTag()).get("programId")));
		} catch (DbException e) {
			e.printStackTrace();
		}

		// The path is the record's local path. If the file is already gone, File.delete returns
		// false and nothing reacts to it. The row is hidden through the stored holder, which
		// changes only the view and not the adapter's items.
		File file = new File(
				(String) ((Map<String, Object>) v.getTag()).get("programLocal"));
		file.delete();
		Logger.debug("MyDownloadAlbumSongsListViewAdapter",
				"###删除本地音频:"
						+ ((Map<String, Object>) v.getTag()).get("programLocal"));
		((DownloadSongListAdapter.DownloadSongViewHolder) ((Map<String, Object>) v.getTag()).get("holder")).layout.setVisibility(View.GONE);

		// 查询本栏目剩余音频个数
		DbModel row = null;
		try {
			// count(programId) is aliased programIds so the DbModel can read it by that name.
			// Deleting the last of a channel's three songs leaves a count of 0.
			row = db.findDbModelFirst(Selector
					.from(AudioRecord2.class)
					.select(new String[] { "count(programId) as programIds" }).where(
							"channelId", "=",
							((Map<String, Object>) v.getTag()).get("channelId")));
		} catch (DbException e) {
			e.printStackTrace();
		}

		// Zero remaining records means the album row is removed, matched by the same channel id
		// taken from the tag map.
		if (Integer.parseInt(row.getString("programIds")) <= 0) {
			Logger.debug("本栏目剩余音频数：",
					Integer.parseInt(row.getString("programIds")) + "");

			// 删除栏目记录
			try {
				db.delete(DownloadAlbum.class,
						WhereBuilder.b("channelID",
								"=",
								((Map<String, Object>) v.getTag())
										.get("channelId")));
			} catch (DbException e) {
				e.printStackTrace();
			}
		}
	}
}
