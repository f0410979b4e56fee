/*
 * Toggles playback for a row's play button. Tapping the item that is already playing pauses it;
 * tapping any other item resets the app-wide playlist state and starts that item.
 */
package com.jalmedex.adapter;

import android.view.View;

import com.jalmedex.MyApplication;
import com.jalmedex.model.AudioInfo;
import com.jalmedex.model.MusicItem;


class PlayClickListener implements View.OnClickListener {

	final WeiPaintAdapter adapter;

	PlayClickListener(WeiPaintAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		int position = (Integer) v.getTag();
		adapter.selectedPosition = position;
		AudioInfo songItem = adapter.items.get(position);
		if (adapter.musicPlayer.isPlaying() && songItem.getAudioUrl().equals(adapter.musicPlayer.getUrl())) {
			adapter.musicPlayer.pause();
		} else {
			// Clearing the playlist and resetting the index to 0 makes this a single-track play.
			// The current music carries only the item's ID.
			MyApplication.getInstance().setPlaylist(null);
			MyApplication.getInstance().setPlayIndex(0);
			MusicItem music = new MusicItem();
			music.setId(songItem.getId());
			MyApplication.getInstance().setCurrentMusic(music);
			adapter.musicPlayer.play(songItem.getAudioUrl());
		}
	}

}
