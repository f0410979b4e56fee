/*
 * Starts playback of the tapped program. It hands the whole audioList to MyApplication as the
 * playlist, along with the tapped index and a playing tag, then opens WeiListenPlayingActivity
 * with that program as an extra.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalmedex.MyApplication;

class WeiListenProgramItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final WeiListenAlbumDetailActivity activity;

	WeiListenProgramItemClickListener(WeiListenAlbumDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MyApplication.getInstance().setPlaylist(activity.audioList);
		// List positions are one ahead of audioList indices: tapping position 1 plays audioList
		// entry 0.
		MyApplication.getInstance().setPlayIndex(position - 1);
		MyApplication.getInstance().setPlayingTag(
				"wei.listen.channel.program.tag");

		Intent playerIntent = new Intent(activity,
				WeiListenPlayingActivity.class);
		playerIntent.putExtra("wei.listen.channel.program.tag",
				activity.audioList.get(position - 1));

		activity.startActivity(playerIntent);
	}
}
