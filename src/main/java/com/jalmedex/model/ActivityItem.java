/*
 * Serializable holder for an activity's id, type, time, picture, name, description, detail link
 * and sign-up flag, so an instance can be passed between screens.
 */
package com.jalmedex.model;

import java.io.Serializable;

/**
 * A little-friends-circle activity (event); also a collected one. Passed as an Intent extra.
 */
public class ActivityItem implements Serializable {
	/**
	 * Serialized forms carry this number, and a mismatch on reading fails deserialization.
	 */
	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * type can be set, but no getter reads it here.
	 */
	private String type;
	private String time;
	private String picUrl;
	private String name;
	private String desc;
	private String detailUrl;
	/** "1" when signed up */
	private String sign;

	public String getActivityId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCoverUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public String getName() {
		return name;
	}

	/**
	 * getName and getActivityName both return name.
	 */
	public String getActivityName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return desc;
	}

	/**
	 * setDesc and setDescription both write desc, so the last call wins.
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDescription(String description) {
		this.desc = description;
	}

	public String getDetailUrl() {
		return detailUrl;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
