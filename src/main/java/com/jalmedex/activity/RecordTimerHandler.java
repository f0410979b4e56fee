package com.jalmedex.activity;

import android.os.Handler;
import android.os.Message;

import com.jalmedex.util.TimeFormatUtils;

class RecordTimerHandler extends Handler {

	RecordTimerHandler(WeiPaintPublishRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		// what 1 is a one-second tick, and the kept seconds go to the formatter as milliseconds.
		// what 2 stops recording.
		switch (msg.what) {
			case 1:
				activity.recordTimeText.setText(TimeFormatUtils.formatSeconds((int) ((activity.totalSeconds + activity.segmentSeconds) * 1000)));
				break;
			case 2:
				activity.stopRecording();
				break;
			default:
		}
	}

	final WeiPaintPublishRecordActivity activity;
}
