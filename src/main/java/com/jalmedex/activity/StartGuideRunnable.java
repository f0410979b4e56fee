/*
 * Delayed task that opens the guide screen and finishes the start activity so back does not return
 * to it.
 */
package com.jalmedex.activity;

import android.content.Intent;

class StartGuideRunnable implements Runnable {

	final StartActivity activity;
	
	StartGuideRunnable(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
    	Intent intent = new Intent(activity, GuideActivity.class);
    	activity.startActivity(intent);
    	activity.finish();
	}
}
