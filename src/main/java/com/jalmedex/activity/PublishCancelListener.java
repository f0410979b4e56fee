/*
 * Negative-button handler for the publish profile prompt; clicking it does nothing beyond the
 * dialog's own default closing.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class PublishCancelListener implements DialogInterface.OnClickListener {

	final PublishClickListener parent;
	
	PublishCancelListener(PublishClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
