/*
 * Reflects player events onto one play button and the static progress bar of WeiPaintActivity.
 * Starting shows the bar, while stopping, pausing, completing or failing hide it and set the
 * button's image back to play. Progress and buffering updates are ignored.
 */
package com.jalmedex.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jalmedex.R;
import com.jalmedex.activity.WeiPaintActivity;
import com.jalmedex.adapter.PaintLookAdapter.SongPlayClickListener;
import com.jalmedex.cache.PlayerCallback;
import com.jalmedex.util.Logger;

class PlayerStateListener implements PlayerCallback {
	final SongPlayClickListener songListener;

	PlayerStateListener(SongPlayClickListener songListener, ImageView playView) {
		super();
		this.songListener = songListener;
		this.playButton = playView;
	}

	private final ImageView playButton;

	@Override
	public void onStarted() {
		// WeiPaintActivity.playingProgressBar is a static field and must be set before the player
		// reports events, or these calls throw.
		WeiPaintActivity.playingProgressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onProgress(int progress) {

	}

	@Override
	public void onStopped() {
		WeiPaintActivity.playingProgressBar.setVisibility(View.GONE);
		playButton.setImageResource(R.drawable.btn_whb_index_play);
	}

	@Override
	public void onBuffering(int percent) {

	}

	@Override
	public void onCompleted() {
		WeiPaintActivity.playingProgressBar.setVisibility(View.GONE);
		playButton.setImageResource(R.drawable.btn_whb_index_play);
	}

	@Override
	public void onPaused() {
		WeiPaintActivity.playingProgressBar.setVisibility(View.GONE);
		playButton.setImageResource(R.drawable.btn_whb_index_play);
	}

	@Override
	public void onError() {
		WeiPaintActivity.playingProgressBar.setVisibility(View.GONE);
		playButton.setImageResource(R.drawable.btn_whb_index_play);
		// Errors are only logged at debug level; the user sees just the reset button.
		Logger.debug("PlayerListener", "onError");

	}
}
