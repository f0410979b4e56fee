/*
 * Describes one download: its url, a key copied into its progress, a category, and whether
 * periodic progress reports are wanted.
 */
package com.jalmedex.download;

import com.jalmedex.util.Logger;

public class DownloadRequest implements Cloneable {
	
	private String category;
	private boolean reportProgress;
	private String fileKey;
	private String url;
	
	public String getFileKey() {
		return fileKey;
	}

	public void setFileKey(String fileKey) {
		this.fileKey = fileKey;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}
	
	public boolean isReportProgress() {
		return reportProgress;
	}

	public void setReportProgress(boolean reportProgress) {
		this.reportProgress = reportProgress;
	}
	
	public DownloadRequest() {
		Logger.debug("TODO", "to be continue...");
	}

	public DownloadRequest(String fileKey, String url) {
		this.fileKey = fileKey;
		this.url = url;
	}

	/**
	 * Shallow copy through Object.clone; the fields are Strings and a boolean, so later setter
	 * calls on the original do not change the copy.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
