/*
 * Positions the minimum-length marker on the recording progress bar by setting its left margin
 * from the activity's screen width.
 */
package com.jalmedex.activity;

import android.widget.FrameLayout;

class RecordProgressMarginRunnable implements Runnable {

	RecordProgressMarginRunnable(WeiPaintPublishRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams)activity.minView.getLayoutParams();
		// minimum-length mark: 5 of 60 seconds
		flp.leftMargin = (int)(activity.screenWidth * 0.08333333333333333);
		activity.minView.setLayoutParams(flp);
	}

	final WeiPaintPublishRecordActivity activity;
}
