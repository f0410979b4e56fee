/*
 * Ticks every 50 ms while recording, growing the last progress segment and enabling OK once total
 * recorded time reaches 5 seconds; at 60 seconds it stops and saves the segment instead of
 * reposting.
 */
package com.jalmedex.activity;

class RecordProgressRunnable implements Runnable {

	RecordProgressRunnable(WeiPaintPublishRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.segmentSeconds += 0.05;
		// The bar spans 60 seconds of screen width: a 30-second segment on a 1080-pixel screen
		// gives 540.
		int recordTime = (int)(activity.segmentSeconds / 60.0F * activity.screenWidth);
		activity.progressBar.setLastProgressToWidth(recordTime);
		activity.okImage.setEnabled(activity.totalSeconds + activity.segmentSeconds >= 5.0F);
		if (activity.totalSeconds + activity.segmentSeconds >= 60.0F) {
			if (activity.isRecording) {
				activity.timerTask.cancel();
				activity.recorder.stop();
				activity.isRecording = false;
				activity.recorder.release();
				activity.progressHandler.removeCallbacks(activity.progressUpdater);
				activity.saveSegment();
			}
		} else {
			activity.progressHandler.postDelayed(this, 50);
		}
	}

	final WeiPaintPublishRecordActivity activity;
}
