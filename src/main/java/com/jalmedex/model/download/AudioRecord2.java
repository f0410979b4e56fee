package com.jalmedex.model.download;

/**
 * A downloaded track: one row of the download database, a column per field.
 * programId is the track id, channelId the album's (DownloadAlbum.channelID),
 * channelSpace the file size in MB.
 */
public class AudioRecord2 {
	private String programId;
	private String channelId;
	private String programName;
	private String programSize;
	private String programUrl;
	private double channelSpace;
	/** local file path */
	private String programLocal;
	private long playCount;

	/** getProgramId */
	public String d() {
		return programId;
	}

	public void setAudioId(String audioId) {
		this.programId = audioId;
	}

	/** getChannelId */
	public String b() {
		return channelId;
	}

	public void setAlbumId(String albumId) {
		this.channelId = albumId;
	}

	/** getProgramName */
	public String e() {
		return programName;
	}

	public void setAudioName(String audioName) {
		this.programName = audioName;
	}

	public void setSize(String size) {
		this.programSize = size;
	}

	/** getProgramUrl */
	public String f() {
		return programUrl;
	}

	public void setUrl(String url) {
		this.programUrl = url;
	}

	public void setFileSize(double fileSize) {
		this.channelSpace = fileSize;
	}

	/** getProgramLocal */
	public String a() {
		return programLocal;
	}

	public void setLocalPath(String localPath) {
		this.programLocal = localPath;
	}

	/** getPlayCount */
	public Long c() {
		return playCount;
	}
}
