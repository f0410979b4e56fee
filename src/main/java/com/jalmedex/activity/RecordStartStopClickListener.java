/*
 * Start/stop button handler that toggles recording from the activity's isRecording flag.
 */
package com.jalmedex.activity;

import android.view.View;

class RecordStartStopClickListener implements View.OnClickListener {

	RecordStartStopClickListener(WeiPaintPublishRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Tag 0 means the last segment is marked for deletion; pressing record clears that mark
		// back to tag 1 and the normal style.
		if ((int)activity.deleteImage.getTag() == 0) {
			activity.deleteImage.setTag(1);
			activity.progressBar.setLastProgressToStyle(0);
		}
		if (!activity.isRecording) {
			activity.startRecording();
		} else {
			activity.stopRecording();
		}
	}

	final WeiPaintPublishRecordActivity activity;
}
