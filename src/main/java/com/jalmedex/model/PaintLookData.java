/*
 * Describes the picture book picked for recording and publishing, sent between screens as a
 * Serializable extra; several accessor pairs share one field.
 */
package com.jalmedex.model;

import java.io.Serializable;

/**
 * The picture book chosen for recording and publishing. Passed as an Intent extra.
 */
public class PaintLookData implements Serializable {
	/**
	 * An explicit id keeps the extra readable across compatible rebuilds of the class.
	 */
	private static final long serialVersionUID = 1L;

	private String picbookId;
	private String picbookName;
	/** the picture book's image */
	private String picbookUrl;
	/** the picture book's owner */
	private String userId;
	private String picScene;
	private String description;

	public String getPicbookId() {
		return picbookId;
	}

	public void setPicbookId(String picbookId) {
		this.picbookId = picbookId;
	}

	public String getPicbookName() {
		return picbookName;
	}

	public void setPicbookName(String picbookName) {
		this.picbookName = picbookName;
	}

	/**
	 * Alias of setPicbookName.
	 */
	public void setName(String name) {
		this.picbookName = name;
	}

	public String getPicbookUrl() {
		return picbookUrl;
	}

	public void setPicbookUrl(String picbookUrl) {
		this.picbookUrl = picbookUrl;
	}

	/**
	 * Same field as getPicbookUrl; setPicUrl and setPicbookUrl overwrite each other.
	 */
	public String getPicUrl() {
		return picbookUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picbookUrl = picUrl;
	}

	/**
	 * Returns the owner id stored through setUserId.
	 */
	public String getPicbookUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getPicScene() {
		return picScene;
	}

	public void setPicScene(String picScene) {
		this.picScene = picScene;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
