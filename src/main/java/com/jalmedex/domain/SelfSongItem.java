/*
 * A SongItem that also carries a production name, which can be read but has no setter here.
 */
package com.jalmedex.domain;

/**
 * One of my own recordings, shown in a half row of the WeiPaint "self" list.
 */
public class SelfSongItem extends SongItem {
	private String productionName;

	public String getProductionName() {
		return productionName;
	}
}
