/*
 * Toggles playback of the recorded audio on the publish screen: a click while playing stops it,
 * otherwise a state listener is registered and the audio path is played.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.MyApplication;
import com.jalmedex.model.MusicItem;

class PublishPlayClickListener implements View.OnClickListener {

	final PublishWeiPaintBookActivity activity;
	
	PublishPlayClickListener(PublishWeiPaintBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.audioPlayer.isPlaying()) {
			activity.audioPlayer.stop();
		} else {
			activity.audioPlayer.setCallback(new PublishPlayStateListener(this));
		
			// The shared playlist is cleared and the current track becomes a one-off item built
			// from the audio path, so app-wide player state describes this single file.
			MyApplication.getInstance().setPlaylist(null);
			MyApplication.getInstance().setPlayIndex(0);
			
			MusicItem musicItem = new MusicItem();
			musicItem.setPath(activity.audioPath);
			MyApplication.getInstance().setCurrentMusic(musicItem);
			
			activity.audioPlayer.play(activity.audioPath);
		}
	}
}
