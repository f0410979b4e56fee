/*
 * Holds one picture of a picture book together with the recording made for it; every field is
 * filled through setters and starts as null.
 */
package com.jalmedex.model;

import java.util.Date;

/**
 * A picture-book picture with its recording.
 */
public class PaintBookPicture {
	private String name;
	/** the picture's image */
	private String backgroundPic;
	private Date date;
	private String audioId;
	private String audioName;
	private String audioUrl;
	private String audioLength;
	private String audioContent;
	private String userId;

	public void setName(String name) {
		this.name = name;
	}

	public String getCoverUrl() {
		return backgroundPic;
	}

	/**
	 * setBackgroundPic and setImagePath both write the one image field that getCoverUrl returns,
	 * so the last call wins.
	 */
	public void setBackgroundPic(String backgroundPic) {
		this.backgroundPic = backgroundPic;
	}

	public void setImagePath(String imagePath) {
		this.backgroundPic = imagePath;
	}

	/**
	 * Null until setDate is called.
	 */
	public Date getCreateTime() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setAudioId(String audioId) {
		this.audioId = audioId;
	}

	public void setAudioName(String audioName) {
		this.audioName = audioName;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	/**
	 * Length and content are kept as the strings given; nothing here parses them.
	 */
	public void setAudioLength(String audioLength) {
		this.audioLength = audioLength;
	}

	public void setAudioContent(String audioContent) {
		this.audioContent = audioContent;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
