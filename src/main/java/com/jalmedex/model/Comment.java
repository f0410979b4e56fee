/*
 * Holds one comment: the module and business id it belongs to, the commenter's id, nickname and
 * picture, and the comment's time and text.
 */
package com.jalmedex.model;

import java.util.Date;

/**
 * A comment on a recording.
 */
public class Comment {
	private String modular;
	private String busiId;
	/** the commenting user */
	private String concernedUserId;
	private String concernedNickname;
	private String concernedUserPic;
	/**
	 * Kept as a Date, unlike the text timestamps of the other models.
	 */
	private Date commentTime;
	private String commentText;

	/**
	 * modular and busiId have setters only; nothing here reads them back.
	 */
	public void setModular(String modular) {
		this.modular = modular;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getConcernedUserId() {
		return concernedUserId;
	}

	public void setConcernedUserId(String concernedUserId) {
		this.concernedUserId = concernedUserId;
	}

	/**
	 * The getters use other names: getUserName reads concernedNickname, getAvatarUrl reads
	 * concernedUserPic, getCreateTime reads commentTime, and getContent reads commentText.
	 */
	public String getUserName() {
		return concernedNickname;
	}

	public void setConcernedNickname(String concernedNickname) {
		this.concernedNickname = concernedNickname;
	}

	public String getAvatarUrl() {
		return concernedUserPic;
	}

	public void setConcernedUserPic(String concernedUserPic) {
		this.concernedUserPic = concernedUserPic;
	}

	public Date getCreateTime() {
		return commentTime;
	}

	public void setCommentTime(Date commentTime) {
		this.commentTime = commentTime;
	}

	public String getContent() {
		return commentText;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}
}
