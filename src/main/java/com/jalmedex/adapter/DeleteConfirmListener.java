package com.jalmedex.adapter;

import android.content.DialogInterface;
import android.view.View;

import com.jalmedex.model.download.AudioRecord2;
import com.jalmedex.model.download.DownloadAlbum;
import com.jalmedex.util.Logger;

import java.io.File;
import java.util.Map;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private final View v;
	final DownloadSongDeleteListener listener ;
	DeleteConfirmListener(DownloadSongDeleteListener listener,View v ) {
		this.listener = listener;
		this.v = v;
	}
	
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		com.a.a.b_2 db = com.a.a.b_2.a(listener.adapter.activity);
		try {
			db.a(AudioRecord2.class,
					com.a.a.c.c.i.a("programId", "=",
							((Map<String, Object>) v.getTag()).get("programId")));
		} catch (com.a.a.d.b_2 e) {
			e.printStackTrace();
		}

		File file = new File(
				(String) ((Map<String, Object>) v.getTag()).get("programLocal"));
		file.delete();
		Logger.debug("MyDownloadAlbumSongsListViewAdapter",
				"###删除本地音频:"
						+ ((Map<String, Object>) v.getTag()).get("programLocal"));
		((DownloadSongListAdapter.DownloadSongViewHolder) ((Map<String, Object>) v.getTag()).get("holder")).layout.setVisibility(View.GONE);

		// 查询本栏目剩余音频个数
		com.a.a.c.d.c_2 row = null;
		try {
			row = db.a(com.a.a.c.c.f
					.a(AudioRecord2.class)
					.a(new String[] { "count(programId) as programIds" }).a(
							"channelId", "=",
							((Map<String, Object>) v.getTag()).get("channelId")));
		} catch (com.a.a.d.b_2 e) {
			e.printStackTrace();
		}

		if (Integer.parseInt(row.a("programIds")) <= 0) {
			Logger.debug("本栏目剩余音频数：",
					Integer.parseInt(row.a("programIds")) + "");

			// 删除栏目记录
			try {
				db.a(DownloadAlbum.class,
						com.a.a.c.c.i.a("channelID",
								"=",
								((Map<String, Object>) v.getTag())
										.get("channelId")));
			} catch (com.a.a.d.b_2 e) {
				e.printStackTrace();
			}
		}
	}
}
