package com.jalmedex.model;

/**
 * A row of two subscribed channels.
 */
public class SubscribeRow {
	private AudioItem first;
	private AudioItem second;

	/** getFirst */
	public AudioItem a() {
		return first;
	}

	public void setFirst(AudioItem first) {
		this.first = first;
	}

	/** getSecond */
	public AudioItem b() {
		return second;
	}

	public void setSecond(AudioItem second) {
		this.second = second;
	}
}
