/*
 * Advances the application's playlist when a track finishes. It stores the new index and current
 * track on the application and plays the next URL. It acts only once onStarted has set the shared
 * playing flag.
 */
package com.jalmedex;

import com.jalmedex.cache.PlayerCallback;

class PlaylistPlaybackListener implements PlayerCallback {

	final MyApplication app;

	PlaylistPlaybackListener(MyApplication app) {
		this.app = app;
	}

	@Override
	public void onError() {
		
	}

	@Override
	public void onCompleted() {
		if (app.isPlaying) {
			// advance to the next track, wrapping around at the end of the playlist
			int index = app.playIndex + 1;
			// Example: with 3 tracks and playIndex 2, index 3 is not below 3, so playback restarts
			// at 0.
			if (index >= app.playlist.size())
				index = 0;
			app.playIndex = index; 
			
			app.currentMusic = app.playlist.get(index);
			String url = app.currentMusic.getUrl();
			MyApplication.playerController.play(url);
		}
	}

	@Override
	public void onStopped() {
	}

	@Override
	public void onPaused() {		
	}

	@Override
	public void onBuffering(int percentage) {
	}

	@Override
	public void onStarted() {
		app.isPlaying = true;
	}

	@Override
	public void onProgress(int progress) {
	}
}
