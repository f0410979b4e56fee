/*
 * Holds the details of one partner app for its detail screen: cover, name, author, download count,
 * size, version, note and screenshot URLs.
 */
package com.jalmedex.model;

import java.util.List;

/**
 * A partner app shown on the partner detail screen.
 */
public class PartnerActivityItem {
	private String coverUrl;
	/** the app's name, also its title */
	private String name;
	private String author;
	/**
	 * Boxed, so it is null until set, and callers must check it before unboxing.
	 */
	private Long downloadCount;
	/** size in MB */
	private Float size;
	private String version;
	private String updateDate;
	private String note;
	/**
	 * The list is kept by reference as given and is null until setPicUrls is called.
	 */
	private List<String> picUrls;

	public String getCoverUrl() {
		return coverUrl;
	}

	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public String getName() {
		return name;
	}

	/**
	 * Same value as getName; there is no separate title field.
	 */
	public String getTitle() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public Long getDownloadCount() {
		return downloadCount;
	}

	public void setDownloadCount(Long downloadCount) {
		this.downloadCount = downloadCount;
	}

	public Float getSize() {
		return size;
	}

	public void setSize(Float size) {
		this.size = size;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getNote() {
		return note;
	}

	public List<String> getPicUrls() {
		return picUrls;
	}

	public void setPicUrls(List<String> picUrls) {
		this.picUrls = picUrls;
	}
}
