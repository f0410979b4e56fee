/*
 * Holds one recording's display data: ids, names, URLs, timing and like data, all exposed only
 * through getters. No setters are declared, so the fields are filled by code outside these
 * methods.
 */
package com.jalmedex.domain;

/**
 * A recording shown in a half row of the WeiPaint "say" list.
 */
public class SongItem {
	private String productionId;
	private String userId;
	private String userName;
	private String songName;
	private String avatarUrl;
	private String shareUrl;
	private String description;
	private String nickName;
	private String category;
	private String audioUrl;
	/**
	 * Duration and createTime are kept as text, not as numbers.
	 */
	private String duration;
	private String coverUrl;
	private String createTime;
	/**
	 * Like count; it is a boxed Long, so it can be null when the value is absent.
	 */
	private Long zanCount;
	/** "1" when liked */
	private String likeState;

	public String getProductionId() {
		return productionId;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getSongName() {
		return songName;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getDescription() {
		return description;
	}

	public String getNickName() {
		return nickName;
	}

	public String getCategory() {
		return category;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public String getDuration() {
		return duration;
	}

	public String getCoverUrl() {
		return coverUrl;
	}

	public String getCreateTime() {
		return createTime;
	}

	public Long getZanCount() {
		return zanCount;
	}

	public String getLikeState() {
		return likeState;
	}
}
