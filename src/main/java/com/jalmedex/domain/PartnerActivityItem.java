/*
 * Holds a partner app's name, description and picture URL, read back under other names: getAppName
 * returns name, getAppNote returns description, and getIconUrl returns picUrl.
 */
package com.jalmedex.domain;

/**
 * A partner app in the little-friends-circle partner list.
 */
public class PartnerActivityItem {
	private String name;
	private String description;
	private String picUrl;

	public String getAppName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAppNote() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getIconUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}
}
