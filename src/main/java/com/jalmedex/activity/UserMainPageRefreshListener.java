/*
 * Listens to player events for UserMainPageActivity and calls notifyDataSetChanged on its adapter
 * on start, pause, stop and completion, which rebinds the visible rows. Errors, buffering and
 * progress ticks cause no redraw.
 */
package com.jalmedex.activity;

import com.jalmedex.cache.PlayerCallback;

class UserMainPageRefreshListener implements PlayerCallback {

	final UserMainPageActivity activity;

	UserMainPageRefreshListener(UserMainPageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStarted() {
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onError() {

	}

	@Override
	public void onBuffering(int percent) {

	}

	@Override
	public void onProgress(int position) {

	}

	@Override
	public void onStopped() {
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onCompleted() {
		activity.adapter.notifyDataSetChanged();
	}

	@Override
	public void onPaused() {
		activity.adapter.notifyDataSetChanged();
	}

}
