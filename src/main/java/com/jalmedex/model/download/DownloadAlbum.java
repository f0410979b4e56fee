package com.jalmedex.model.download;

/**
 * A downloaded album: one row of the download database, a column per field; channelID is the key.
 */
public class DownloadAlbum {
	private String channelID;
	private String channelName;
	private String channelPic;

	/** getId */
	public String a() {
		return channelID;
	}

	public void setId(String id) {
		this.channelID = id;
	}

	/** getName */
	public String c() {
		return channelName;
	}

	public void setName(String name) {
		this.channelName = name;
	}

	/** getPic */
	public String b() {
		return channelPic;
	}

	public void setPic(String pic) {
		this.channelPic = pic;
	}
}
