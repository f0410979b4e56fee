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

	/** getUserId */
	public String b() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickName() {
		return nickName;
	}

	/** getNickName */
	public String u() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getAvatarUrl() {
		return picUrl;
	}

	/** getAvatarUrl */
	public String t() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	/** isConcerned */
	public boolean w() {
		return concerned;
	}

	public void setConcerned(boolean concerned) {
		this.concerned = concerned;
	}

	/** setConcerned */
	public void a(boolean concerned) {
		this.concerned = concerned;
	}
}
