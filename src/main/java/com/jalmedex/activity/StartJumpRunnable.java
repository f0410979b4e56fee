/*
 * Task that moves on from the splash screen through the activity's startMainActivity.
 */
package com.jalmedex.activity;

class StartJumpRunnable implements Runnable {

	final StartActivity activity;
	
	StartJumpRunnable(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startMainActivity();
	}
}
