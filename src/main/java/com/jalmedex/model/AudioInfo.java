/*
 * Extends MusicItem with one recording's user, picture book, length, text, category, sharing,
 * time, and flower and comment data. Many setters are aliases that write the same field under
 * another name, so whichever alias ran last decides the value. id, audioName and picUrl come from
 * MusicItem and are not declared here.
 */
package com.jalmedex.model;

/**
 * A recording of a picture book (huiben), playable as a MusicItem.
 * id is the recording id (huibenID, the BusiID of comments and flowers), url the audio URL,
 * audioName its introduction, picUrl the picture book's image.
 */
public class AudioInfo extends MusicItem {
	private static final long serialVersionUID = 1L;

	private String userId;
	/** the recording user's nickname */
	private String nickName;
	private String userPic;
	private String picbookId;
	private String picbookName;
	private String picScene;
	/** length in seconds */
	private String audioLength;
	private String audioContent;
	private String category;
	private String shareUrl;
	private String createTime;
	private Long flowerCount;
	private Long commentCount;
	private boolean flowerSent;

	/**
	 * setHuibenId and setProductionId both write the inherited id, which getBusiId returns.
	 */
	public void setHuibenId(String huibenId) {
		this.id = huibenId;
	}

	public void setProductionId(String productionId) {
		this.id = productionId;
	}

	public String getBusiId() {
		return id;
	}

	public String getSongName() {
		return audioName;
	}

	public void setSongName(String songName) {
		this.audioName = songName;
	}

	/**
	 * Overrides MusicItem so that description and song name share audioName: setDescription also
	 * changes getSongName, and setSongName changes getDescription.
	 */
	@Override
	public String getDescription() {
		return audioName;
	}

	@Override
	public void setDescription(String description) {
		this.audioName = description;
	}

	/**
	 * getCoverUrl and getPic read picUrl, which setCoverUrl, setPicbookUrl and setPic all write.
	 */
	public String getCoverUrl() {
		return picUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.picUrl = coverUrl;
	}

	public void setPicbookUrl(String picbookUrl) {
		this.picUrl = picbookUrl;
	}

	public String getPic() {
		return picUrl;
	}

	public void setPic(String pic) {
		this.picUrl = pic;
	}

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
	 * setUserName also writes nickName, which getWriterName returns as well.
	 */
	public void setUserName(String userName) {
		this.nickName = userName;
	}

	public String getWriterName() {
		return nickName;
	}

	public String getAvatarUrl() {
		return userPic;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.userPic = avatarUrl;
	}

	public void setUserPic(String userPic) {
		this.userPic = userPic;
	}

	public String getPicbookId() {
		return picbookId;
	}

	/**
	 * getPicId is another reader of picbookId; getName and setName below use picbookName, not the
	 * song name.
	 */
	public String getPicId() {
		return picbookId;
	}

	public void setPicbookId(String picbookId) {
		this.picbookId = picbookId;
	}

	/** the picture book's name */
	public String getName() {
		return picbookName;
	}

	public void setName(String name) {
		this.picbookName = name;
	}

	public void setPicbookName(String picbookName) {
		this.picbookName = picbookName;
	}

	public String getPicScene() {
		return picScene;
	}

	public void setPicScene(String picScene) {
		this.picScene = picScene;
	}

	public void setAudioLength(String audioLength) {
		this.audioLength = audioLength;
	}

	/**
	 * setDuration writes audioLength; no getter reads it here.
	 */
	public void setDuration(String duration) {
		this.audioLength = duration;
	}

	public void setAudioContent(String audioContent) {
		this.audioContent = audioContent;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public Long getFlowerCount() {
		return flowerCount;
	}

	public void setFlowerCount(Long flowerCount) {
		this.flowerCount = flowerCount;
	}

	/**
	 * setZanCount writes flowerCount, so likes and flowers are one count; likewise setLiked writes
	 * flowerSent.
	 */
	public void setZanCount(Long zanCount) {
		this.flowerCount = zanCount;
	}

	public Long getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(Long commentCount) {
		this.commentCount = commentCount;
	}

	public boolean isFlowerSent() {
		return flowerSent;
	}

	public void setFlowerSent(boolean flowerSent) {
		this.flowerSent = flowerSent;
	}

	public void setLiked(boolean liked) {
		this.flowerSent = liked;
	}
}
