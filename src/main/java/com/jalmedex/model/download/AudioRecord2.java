/*
 * Maps one download-database row onto accessors whose names differ from the column fields: audio
 * id, album id, name, URL, sizes and local path.
 */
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

	/**
	 * Reads programId, which holds the track id.
	 */
	public String getAudioId() {
		return programId;
	}

	public void setAudioId(String audioId) {
		this.programId = audioId;
	}

	/**
	 * Reads channelId, which links the track to its DownloadAlbum row.
	 */
	public String getAlbumId() {
		return channelId;
	}

	public void setAlbumId(String albumId) {
		this.channelId = albumId;
	}

	public String getAudioName() {
		return programName;
	}

	public void setAudioName(String audioName) {
		this.programName = audioName;
	}

	public void setSize(String size) {
		this.programSize = size;
	}

	public String getUrl() {
		return programUrl;
	}

	public void setUrl(String url) {
		this.programUrl = url;
	}

	/**
	 * Writes channelSpace, the size in MB; setSize writes the separate programSize string.
	 */
	public void setFileSize(double fileSize) {
		this.channelSpace = fileSize;
	}

	public String getLocalPath() {
		return programLocal;
	}

	public void setLocalPath(String localPath) {
		this.programLocal = localPath;
	}

	/**
	 * Boxes the primitive field, so the result is never null and an unset count reads 0.
	 */
	public Long getPlayCount() {
		return playCount;
	}
}
