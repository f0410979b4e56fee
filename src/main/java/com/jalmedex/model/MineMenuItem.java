/*
 * Pairs a drawable resource id with a title for one menu entry; getTypeName returns that title.
 */
package com.jalmedex.model;

/**
 * An entry of the Mine menu.
 */
public class MineMenuItem {
	/** drawable resource */
	private int icon;
	private String title;

	public int getIconRes() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public String getTypeName() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
