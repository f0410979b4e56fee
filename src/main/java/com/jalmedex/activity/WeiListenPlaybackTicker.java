/*
 * Periodic task for WeiListenPlayingActivity that refreshes playback progress and reposts itself
 * on the activity's handler after updateInterval. It repeats until its callbacks are removed from
 * that handler.
 */
package com.jalmedex.activity;

class WeiListenPlaybackTicker implements Runnable {
	final WeiListenPlayingActivity activity;

	WeiListenPlaybackTicker(WeiListenPlayingActivity activity) {
		this.activity = activity;
	}

	// 刷新后按间隔重新排队自己
	@Override
	public void run() {
		activity.updateProgress();
		activity.handler.postDelayed(this, activity.updateInterval);
	}
}
