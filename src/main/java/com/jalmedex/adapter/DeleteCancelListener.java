/*
 * Handles the cancel button of the download delete dialog. Its click does nothing, so the dialog's
 * own dismissal is the whole effect.
 */
package com.jalmedex.adapter;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
	final DownloadSongDeleteListener listener;

	DeleteCancelListener(DownloadSongDeleteListener listener) {
		 this.listener =listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
