/*
 * Delete button handler that works in two presses: the first stops and saves any live recording
 * and marks the last segment, and the second deletes that segment. deleteImage's tag holds the
 * state: 1 nothing marked, 0 marked, 2 no segments left.
 */
package com.jalmedex.activity;

import android.view.View;

class RecordToggleClickListener implements View.OnClickListener {

	RecordToggleClickListener(WeiPaintPublishRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// A live recording is stopped and saved first so the segment being marked or deleted
		// exists.
		if (activity.isRecording) {
			activity.timerTask.cancel();
			activity.recorder.stop();
			activity.isRecording = false;
			activity.recorder.release();
			activity.progressHandler.removeCallbacks(activity.progressUpdater);
			activity.saveSegment();
		}
		if ((int)activity.deleteImage.getTag() == 1) { // mark the last segment
			activity.progressBar.setLastProgressToStyle(1);
			activity.deleteImage.setTag(0);
		} else if ((int)activity.deleteImage.getTag() == 0) { // delete the marked segment
			activity.deleteLastSegment();
			activity.progressBar.removeLastProgress();

			if (activity.segments.size() > 0) {
				activity.deleteImage.setTag(1);
				// OK is re-enabled only if the kept total still reaches 5 seconds; 4.2 seconds
				// leaves it off.
				activity.okImage.setEnabled(activity.totalSeconds >= 5.0F);
			} else {
				activity.deleteImage.setTag(2);
				activity.deleteImage.setEnabled(false);
				activity.okImage.setEnabled(false);
			}
		}
	}

	final WeiPaintPublishRecordActivity activity;
}
