/*
 * Holds a downloaded album's picture, name, rating and item count; setters are its only methods,
 * so nothing here reads the values back.
 */
package com.jalmedex.model;

/**
 * A downloaded album as listed on the downloads screen.
 */
public class Album {
	private String picUrl;
	private String name;
	private float rating;
	private long count;

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRating(float rating) {
		this.rating = rating;
	}

	public void setCount(long count) {
		this.count = count;
	}
}
