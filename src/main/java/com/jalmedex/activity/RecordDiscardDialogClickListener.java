/*
 * Discard button handler that pauses recording and asks for confirmation; confirming cancels the
 * timer and finishes the recording activity, while keeping just closes the dialog.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.view.View;

class RecordDiscardDialogClickListener implements View.OnClickListener {

	RecordDiscardDialogClickListener(WeiPaintPublishRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.pauseRecording();
		new AlertDialog.Builder(activity)
			.setMessage("确认要放弃录音么？")
			.setPositiveButton("继续录制", new RecordDiscardCancelListener(this))
			.setNegativeButton("确认", new RecordDiscardFinishListener(this))
			.create()
			.show();
	}

	final WeiPaintPublishRecordActivity activity;
}
