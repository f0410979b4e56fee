/*
 * Holds one downloaded album row; getId, getName and getPic read channelID, channelName and
 * channelPic, and AudioRecord2 points at this row by that id.
 */
package com.jalmedex.model.download;

/**
 * A downloaded album: one row of the download database, a column per field; channelID is the key.
 */
public class DownloadAlbum {
	private String channelID;
	private String channelName;
	private String channelPic;

	public String getId() {
		return channelID;
	}

	/**
	 * Sets the key that track rows use to refer to this album.
	 */
	public void setId(String id) {
		this.channelID = id;
	}

	public String getName() {
		return channelName;
	}

	public void setName(String name) {
		this.channelName = name;
	}

	public String getPic() {
		return channelPic;
	}

	public void setPic(String pic) {
		this.channelPic = pic;
	}
}
