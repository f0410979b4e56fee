/*
 * Keeps the publish screen's play button in step with the player: it shows the pause image once
 * playback starts and the play image after a stop, completion or pause.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.cache.PlayerCallback;

class PublishPlayStateListener implements PlayerCallback {

	final PublishPlayClickListener parent;
	
	PublishPlayStateListener(PublishPlayClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onBuffering(int percent) {
		
	}
	
	@Override
	public void onStarted() {
		// Starting also re-enables the button; buffering, progress and errors leave the button
		// untouched.
		parent.activity.playButton.setEnabled(true);
		parent.activity.playButton.setImageResource(R.drawable.btn_whb_index_pause);
	}
	
	@Override
	public void onProgress(int time) {
		
	}
	
	@Override
	public void onStopped() {
		parent.activity.playButton.setImageResource(R.drawable.btn_whb_index_play);
	}
	
	@Override
	public void onCompleted() {
		parent.activity.playButton.setImageResource(R.drawable.btn_whb_index_play);
	}
	
	@Override
	public void onPaused() {
		parent.activity.playButton.setImageResource(R.drawable.btn_whb_index_play);
	}
	
	@Override
	public void onError() {
		
	}
}
