package com.jalmedex.model;

/**
 * A follower or followed user (also the fans/followings list element).
 */
public class ConcernedUser {
	private String userId;
	private String nickName;
	/** avatar URL */
	private String picUrl;
	/** whether I follow this user */
	private boolean concerned;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	/**
	 * Reads picUrl, which setPicUrl writes.
	 */
	public String getAvatarUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public boolean isConcerned() {
		return concerned;
	}

	/**
	 * Only updates this object; nothing here sends the change anywhere.
	 */
	public void setConcerned(boolean concerned) {
		this.concerned = concerned;
	}
}
