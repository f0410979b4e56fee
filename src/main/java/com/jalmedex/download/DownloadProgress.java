/*
 * Mutable state of one download, filled by the worker thread and read by the listener: status,
 * byte counts, a percent from 0 to 100, and the save and temp paths.
 */
package com.jalmedex.download;

public class DownloadProgress {
	
	/**
	 * Statuses are boxed Integers, so compare them with equals: == compares references, and
	 * Integer caching is only guaranteed from -128 to 127, which leaves out 200, 300 and 400.
	 */
	public static final Integer STATE_WAITING = 0;
	public static final Integer STATE_RUNNING = 100;
	public static final Integer STATE_DONE = 200;
	public static final Integer STATE_PAUSED = 300;
	public static final Integer STATE_CANCELLED = 400;
	public static final Integer STATE_FAILED = -1;
	
	//用于标识的关键字
	private String fileKey;
	//下载的url
	private String url;
	//保存路径
	private String savePath;
	//下载未完成时临时文件路径
	private String tempPath;
	//下载状态
	private Integer status =STATE_WAITING;
	//百分比
	private int percent =0;
	//总的字节数
	private Long totalBytes = 0L;
	//已经下载的字节数
	private Long downloadedBytes = 0L;
	
	public DownloadProgress() {
		
	}
	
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
	
	public String getSavePath() {
		return savePath;
	}
	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}
	public String getTempPath() {
		return tempPath;
	}
	public void setTempPath(String tempPath) {
		this.tempPath = tempPath;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public int getPercent() {
		return percent;
	}
	public void setPercent(int percent) {
		this.percent = percent;
	}
	/**
	 * Can be -1 after a failed start, because DownloadManager stores the fetched length before
	 * checking that it is positive.
	 */
	public Long getTotalBytes() {
		return totalBytes;
	}
	public void setTotalBytes(Long totalBytes) {
		this.totalBytes = totalBytes;
	}
	public Long getDownloadedBytes() {
		return downloadedBytes;
	}
	public void setDownloadedBytes(Long downloadedBytes) {
		this.downloadedBytes = downloadedBytes;
	}
	
}
