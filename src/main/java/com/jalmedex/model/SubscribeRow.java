/*
 * Pairs two subscribed channels for one row of a two-column list; either one may be null until it
 * is set.
 */
package com.jalmedex.model;

/**
 * A row of two subscribed channels.
 */
public class SubscribeRow {
	private AudioItem first;
	private AudioItem second;

	public AudioItem getFirst() {
		return first;
	}

	public void setFirst(AudioItem first) {
		this.first = first;
	}

	public AudioItem getSecond() {
		return second;
	}

	public void setSecond(AudioItem second) {
		this.second = second;
	}
}
