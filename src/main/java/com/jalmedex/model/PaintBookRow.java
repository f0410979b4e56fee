/*
 * Pairs two pictures for one row of a two-column list; each side stays null until it is set.
 */
package com.jalmedex.model;

/**
 * A row of two picture-book pictures (left and right).
 */
public class PaintBookRow {
	private PaintBookPicture left;
	private PaintBookPicture right;

	public PaintBookPicture getLeft() {
		return left;
	}

	/**
	 * setFirst and setLeftPicture are aliases for the left side, as setSecond and setRightPicture
	 * are for the right.
	 */
	public void setFirst(PaintBookPicture first) {
		this.left = first;
	}

	public void setLeftPicture(PaintBookPicture leftPicture) {
		this.left = leftPicture;
	}

	public PaintBookPicture getRight() {
		return right;
	}

	public void setSecond(PaintBookPicture second) {
		this.right = second;
	}

	public void setRightPicture(PaintBookPicture rightPicture) {
		this.right = rightPicture;
	}
}
