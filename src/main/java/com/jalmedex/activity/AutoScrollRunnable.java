/*
 * Auto-advances the activity's pager, rescheduling itself on the activity handler every
 * scrollDelay.
 */
package com.jalmedex.activity;

class AutoScrollRunnable implements Runnable{

	AutoScrollRunnable(WeiPaintActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int count = activity.indexPoints.size();
		int maxCount = count - 1;
		// At the last index it resets to -1 so the pager wraps to item 0: with 3 points, index 2
		// goes to item 0.
		if (activity.currentIndex + 1 > maxCount) {
			activity.currentIndex = -1;
		}
		activity.pager.setCurrentItem(activity.currentIndex + 1);
		// 延迟发送启动动画
		activity.handler.postDelayed(this, activity.scrollDelay);
	}

	final WeiPaintActivity activity;
}
