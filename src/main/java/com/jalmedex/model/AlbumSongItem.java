/*
 * Holds one program of an album: its id, name, picture, audio URL and play count.
 */
package com.jalmedex.model;

/**
 * A program row of a WeiListen album.
 */
public class AlbumSongItem {
	private String programId;
	private String programName;
	private String programPic;
	private String programUrl;
	/**
	 * A boxed Long that may be null; of all the fields, only this and the name have getters.
	 */
	private Long playCount;

	public void setProgramId(String programId) {
		this.programId = programId;
	}

	public String getName() {
		return programName;
	}

	public void setProgramName(String programName) {
		this.programName = programName;
	}

	public void setProgramPic(String programPic) {
		this.programPic = programPic;
	}

	public void setProgramUrl(String programUrl) {
		this.programUrl = programUrl;
	}

	public Long getPlayCount() {
		return playCount;
	}

	public void setPlayCount(Long playCount) {
		this.playCount = playCount;
	}
}
