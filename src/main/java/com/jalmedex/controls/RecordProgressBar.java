/*
 * Draws recorded segments as bars left to right with a gap between them. Callers add a segment,
 * widen it as recording runs, can mark it and can remove it; each change redraws.
 */
package com.jalmedex.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Segmented recording bar: one bar per recorded segment, laid end to end. Widths are in pixels
 * (the caller scales 60 s to the screen width).
 */
public class RecordProgressBar extends View {

	/**
	 * Pixels between two drawn bars.
	 */
	private static final int GAP = 2;

	private final List<int[]> segments = new ArrayList<int[]>(); // {width, style}
	private final Paint normalPaint = new Paint();
	private final Paint markedPaint = new Paint();

	public RecordProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		normalPaint.setColor(0xFFFF8C1A);
		markedPaint.setColor(0x80FF8C1A);
	}

	/** Begins a new segment of zero width. */
	public void startProgress() {
		// A zero-width segment is not drawn until it is widened.
		segments.add(new int[] {0, 0});
		invalidate();
	}

	/** Sets the width in pixels of the current segment. */
	public void setLastProgressToWidth(int width) {
		// Widening with no segment starts one first, so the width is never lost.
		if (segments.isEmpty()) {
			startProgress();
		}
		segments.get(segments.size() - 1)[0] = width;
		invalidate();
	}

	/** 0 = normal, 1 = marked for deletion (translucent). */
	public void setLastProgressToStyle(int style) {
		if (segments.isEmpty()) {
			return;
		}
		segments.get(segments.size() - 1)[1] = style;
		invalidate();
	}

	/** Drops the last segment. */
	public void removeLastProgress() {
		if (segments.isEmpty()) {
			return;
		}
		segments.remove(segments.size() - 1);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int x = 0;
		int h = getHeight();
		for (int[] segment : segments) {
			// Skipped segments take no gap either, so the bars stay evenly spaced.
			if (segment[0] <= 0) {
				continue;
			}
			canvas.drawRect(x, 0, x + segment[0], h, segment[1] == 1 ? markedPaint : normalPaint);
			// For example, widths 100 and 50 draw at 0 to 100 and 102 to 152.
			x += segment[0] + GAP;
		}
	}
}
