package com.jalmedex.download;

/**
 * Callbacks from DownloadManager arrive on the thread of its Handler.
 */
public interface DownloadListener {
	
	/**
	 * Notify download status
	 * 
	 * @param p
	 *         download progress
	 */
	public abstract void onUpdate(DownloadProgress p);

	/**
	 * DownloadManager does not call this. Terminal states arrive through onUpdate.
	 */
	public abstract void onFinish(DownloadProgress p);

}
