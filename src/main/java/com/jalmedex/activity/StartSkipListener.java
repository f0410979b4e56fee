/*
 * Skip button handler: removes the pending skip runnable from the handler before going to the main
 * screen, so the timed jump cannot fire again later.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.util.Logger;

class StartSkipListener implements View.OnClickListener {

	final StartActivity activity;
	
	StartSkipListener(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Logger.debug("跳出", "=================");
		
		activity.handler.removeCallbacks(activity.skipRunnable);
		activity.startMainActivity();
	}
}
