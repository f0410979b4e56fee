/*
 * Runnable posted to the manager's Handler that hands one progress object to the listener's
 * onUpdate on the Handler's thread; it never calls onFinish.
 */
package com.jalmedex.download;

class CallbackRunnable implements Runnable {
	final DownloadManager outerManager;

	private final DownloadProgress progress;
	private final DownloadListener listener;
	
	CallbackRunnable(DownloadManager outerManager, DownloadListener listener,
			DownloadProgress progress) {
		this.outerManager = outerManager;
		this.listener = listener;
		this.progress = progress;
	}

	@Override
	public void run() {
		listener.onUpdate(progress);
	}
	
}
