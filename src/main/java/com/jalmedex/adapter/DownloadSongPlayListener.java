/*
 * Starts playback of a tapped downloaded song. It hands the adapter's whole programList to the
 * application as the playlist, sets the play index to the tapped MusicItem's place in that list,
 * and opens the playing screen with the item.
 */
package com.jalmedex.adapter;

import android.content.Intent;
import android.view.View;

import com.jalmedex.MyApplication;
import com.jalmedex.activity.WeiListenPlayingActivity;
import com.jalmedex.model.MusicItem;

class DownloadSongPlayListener implements View.OnClickListener {

	final DownloadSongListAdapter adapter;

	DownloadSongPlayListener(DownloadSongListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		MyApplication.getInstance().setPlaylist(adapter.programList);
		// indexOf compares with equals against the tag and returns -1 when the item is absent.
		MyApplication.getInstance().setPlayIndex(adapter.programList.indexOf(v.getTag()));
		MyApplication.getInstance().setPlayingTag("wei.listen.channel.program.tag");

		Intent intent = new Intent(adapter.activity,
				WeiListenPlayingActivity.class);
		intent.putExtra("wei.listen.channel.program.tag", (MusicItem) v.getTag());
		adapter.activity.startActivity(intent);
	}
}
