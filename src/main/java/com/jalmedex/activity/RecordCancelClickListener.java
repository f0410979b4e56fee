/*
 * Cancel handler for recording: it stops the periodic timer task first, then lets the activity
 * finish the recording.
 */
package com.jalmedex.activity;

import android.view.View;

class RecordCancelClickListener implements View.OnClickListener {

	RecordCancelClickListener(WeiPaintPublishRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.timerTask.cancel();
		activity.finishRecording();
	}

	final WeiPaintPublishRecordActivity activity;
}
