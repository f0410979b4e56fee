/*
 * Pairs two SongItem objects, left and right, into one list row; both are read-only here.
 */
package com.jalmedex.domain;

/**
 * A row of two recordings.
 */
public class WeiPaintSayItem {
	private SongItem left;
	private SongItem right;

	public SongItem getLeft() {
		return left;
	}

	public SongItem getRight() {
		return right;
	}
}
