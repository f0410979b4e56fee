/*
 * Click handler on WeiListenActivity that opens WeiListenRecordingStudioSoundEditActivity with a
 * plain intent carrying no extras.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

class WeiListenRecordClickListener implements View.OnClickListener {

	final WeiListenActivity activity;

	WeiListenRecordClickListener(WeiListenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent recordIntent = new Intent(activity,
				WeiListenRecordingStudioSoundEditActivity.class);
		activity.startActivity(recordIntent);
	}

}
