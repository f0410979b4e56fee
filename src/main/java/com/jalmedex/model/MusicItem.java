/*
 * Carries one playable entry between screens as a Serializable extra. Several setters and getters
 * alias the same field, so a later setter overwrites an earlier one that has a different name.
 */
package com.jalmedex.model;

import java.io.Serializable;

/**
 * A playlist entry (passed between screens as an Intent extra).
 * The program list fills it with channel* (the album) and program* (the track), while the
 * player reads program* as the album and audio*, url and picUrl as the track. Both names of a
 * value share one field.
 */
public class MusicItem implements Serializable {
	/**
	 * An explicit id keeps serialized extras readable when the class is rebuilt with compatible
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	protected String id;
	/** what is played: program URL, file path or audio URL */
	protected String url;
	/** track id */
	protected String audioId;
	/** track name */
	protected String audioName;
	/** track picture */
	protected String picUrl;
	/** album id, name and picture */
	protected String channelId;
	protected String channelName;
	protected String channelPic;
	protected String description;
	protected Long playCount;
	protected String size;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * setPath, setProgramUrl and setAudioUrl all write url; e.g. setProgramUrl("a") then
	 * setPath("b") leaves both getUrl() and getAudioUrl() returning "b".
	 */
	public void setPath(String path) {
		this.url = path;
	}

	public void setProgramUrl(String programUrl) {
		this.url = programUrl;
	}

	public String getAudioUrl() {
		return url;
	}

	public void setAudioUrl(String audioUrl) {
		this.url = audioUrl;
	}

	public String getAudioId() {
		return audioId;
	}

	public void setAudioId(String audioId) {
		this.audioId = audioId;
	}

	/**
	 * Writes the same field as setAudioId, so getAudioId and getNumber return whichever value was
	 * set last.
	 */
	public void setProgramId(String programId) {
		this.audioId = programId;
	}

	/** The program number shown in logs and shares: the track id. */
	public String getNumber() {
		return audioId;
	}

	public String getAudioName() {
		return audioName;
	}

	public void setAudioName(String audioName) {
		this.audioName = audioName;
	}

	/**
	 * Alias of getAudioName; setProgramName writes the same field.
	 */
	public String getTitle() {
		return audioName;
	}

	public void setProgramName(String programName) {
		this.audioName = programName;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setProgramPic(String programPic) {
		this.picUrl = programPic;
	}

	/**
	 * Reads channelId, not audioId: the program getters return the album values that the channel
	 * setters stored.
	 */
	public String getProgramId() {
		return channelId;
	}

	public void setChannelId(String channelId) {
		this.channelId = channelId;
	}

	public String getProgramName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	/**
	 * Returns channelPic, while setProgramPic writes picUrl, so a value given to setProgramPic
	 * comes back through getPicUrl.
	 */
	public String getProgramPic() {
		return channelPic;
	}

	public void setChannelPic(String channelPic) {
		this.channelPic = channelPic;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPlayCount(Long playCount) {
		this.playCount = playCount;
	}

	public String getSize() {
		return size;
	}
}
