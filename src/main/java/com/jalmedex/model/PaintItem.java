/*
 * Pairs two raw server maps, one per column of a row; getFirstDomain and getSecondDomain hand back
 * the maps as they were stored.
 */
package com.jalmedex.model;

import java.util.Map;

/**
 * A row of two picture books, each the server's map.
 */
public class PaintItem {
	private Map<String, Object> first;
	private Map<String, Object> second;

	public Map<String, Object> getFirstDomain() {
		return first;
	}

	public void setFirst(Map<String, Object> first) {
		this.first = first;
	}

	public Map<String, Object> getSecondDomain() {
		return second;
	}

	public void setSecond(Map<String, Object> second) {
		this.second = second;
	}
}
