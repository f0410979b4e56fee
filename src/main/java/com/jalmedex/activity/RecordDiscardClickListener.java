/*
 * Discard button handler: it pauses recording, then asks for confirmation. Keeping only closes the
 * dialog, while confirming opens the look-more activity through RecordDiscardConfirmListener.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.view.View;

class RecordDiscardClickListener implements View.OnClickListener {

	RecordDiscardClickListener(WeiPaintPublishRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.pauseRecording();
		new AlertDialog.Builder(activity)
			.setMessage("确认要放弃录音么？")
			.setPositiveButton("继续录制", new RecordDiscardKeepListener(this))
			.setNegativeButton("确认", new RecordDiscardConfirmListener(this))
			.create()
			.show();
	}

	final WeiPaintPublishRecordActivity activity;
}
