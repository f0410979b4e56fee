/*
 * Pairs two SelfSongItem objects, left and right, into one list row, with getters only.
 */
package com.jalmedex.domain;

/**
 * A row of two of my own recordings.
 */
public class WeiPaintSelfItem {
	private SelfSongItem left;
	private SelfSongItem right;

	public SelfSongItem getLeft() {
		return left;
	}

	public SelfSongItem getRight() {
		return right;
	}
}
