/*
 * Holds one channel's id, name, pictures, description, presenter details, counts and subscription
 * flag, with some fields readable under two names. SubscribeFragment fills the id, picture, name,
 * description and program count from each channel entry of a W03 reply.
 */
package com.jalmedex.model;

/**
 * A WeiListen channel (album).
 */
public class AudioItem {
	private String channelId;
	private String channelName;
	private String channelPic;
	private String channelDesc;
	private String backgroundPic;
	private String djName;
	private String djPic;
	private String djDesc;
	/**
	 * The counts are boxed Longs and may be null; SubscribeFragment always sets programCount,
	 * using 0 when the reply has none.
	 */
	private Long playCount;
	private Long programCount;
	private boolean subscribed;

	public String getChannelId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getChannelName() {
		return channelName;
	}

	/**
	 * getName and getChannelName both return channelName; getImageUrl and getChannelPic both
	 * return channelPic.
	 */
	public String getName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelPic() {
		return channelPic;
	}

	public String getImageUrl() {
		return channelPic;
	}

	public void setChannelPic(String channelPic) {
		this.channelPic = channelPic;
	}

	/**
	 * Reads channelDesc, which setChannelDesc writes.
	 */
	public String getDescription() {
		return channelDesc;
	}

	public void setChannelDesc(String channelDesc) {
		this.channelDesc = channelDesc;
	}

	public String getBackgroundPic() {
		return backgroundPic;
	}

	public void setBackgroundPic(String backgroundPic) {
		this.backgroundPic = backgroundPic;
	}

	/**
	 * djName and subscribed have setters only; nothing here reads them.
	 */
	public void setDjName(String djName) {
		this.djName = djName;
	}

	public String getDjPic() {
		return djPic;
	}

	public void setDjPic(String djPic) {
		this.djPic = djPic;
	}

	public String getDjDesc() {
		return djDesc;
	}

	public void setDjDesc(String djDesc) {
		this.djDesc = djDesc;
	}

	public Long getPlayCount() {
		return playCount;
	}

	public void setPlayCount(Long playCount) {
		this.playCount = playCount;
	}

	public Long getProgramCount() {
		return programCount;
	}

	public void setProgramCount(Long programCount) {
		this.programCount = programCount;
	}

	public void setSubscribed(boolean subscribed) {
		this.subscribed = subscribed;
	}
}
