/*
 * Dialog button handler that opens the personal info screen from the publish activity, without
 * passing any extras to it.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PublishOpenProfileListener implements DialogInterface.OnClickListener {

	final PublishWeiPaintBookActivity activity;
	
	PublishOpenProfileListener(PublishWeiPaintBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity, PersonalInfoActivity.class);
		activity.startActivity(intent);
	}
}
