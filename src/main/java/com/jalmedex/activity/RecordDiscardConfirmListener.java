/*
 * Confirm handler for RecordDiscardClickListener's prompt; it starts WeiPaintLookMoreActivity from
 * the recording activity, reaching that activity through the parent listener's field.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;
import android.content.Intent;

class RecordDiscardConfirmListener implements DialogInterface.OnClickListener {

	RecordDiscardConfirmListener(RecordDiscardClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		Intent intent = new Intent(listener.activity, WeiPaintLookMoreActivity.class);
		listener.activity.startActivity(intent);
	}

	final RecordDiscardClickListener listener;
}
