/*
 * Holds the logged-in user's profile; getters and setters under different names alias the same
 * fields.
 */
package com.jalmedex.model;

/**
 * The logged-in user.
 */
public class UserInfo {
	private String userId;
	private String nickName;
	/** avatar URL */
	private String userPic;
	private String realName;
	/**
	 * Age is kept as a string as given; nothing parses it here.
	 */
	private String age;
	private String description;
	/** background picture URL */
	private String backgroundPic;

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
	 * Writes nickName, so getNickName returns the value passed here.
	 */
	public void setUserName(String userName) {
		this.nickName = userName;
	}

	public String getUserPic() {
		return userPic;
	}

	/**
	 * Alias of getUserPic.
	 */
	public String getAvatarUrl() {
		return userPic;
	}

	public void setUserPic(String userPic) {
		this.userPic = userPic;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * setBackgroundPic, setBackground and setBackgroundUrl all write backgroundPic; the last call
	 * wins.
	 */
	public void setBackgroundPic(String backgroundPic) {
		this.backgroundPic = backgroundPic;
	}

	public void setBackground(String background) {
		this.backgroundPic = background;
	}

	public void setBackgroundUrl(String backgroundUrl) {
		this.backgroundPic = backgroundUrl;
	}
}
