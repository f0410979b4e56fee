/*
 * Draws a loaded sound's frame gains as vertical lines, one per pixel column, coloured by whether
 * the column is inside the selection, with an optional play line. Zoom, offset and selection are
 * all in pixels. setZoomLevel rescales them by powers of two so they keep pointing at the same
 * audio. The conversions between pixels, frames, seconds and milliseconds all go through
 * framesPerSecond times pixelsPerFrame, so they stay in step with the zoom.
 */
package com.jalmedex.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalmedex.fragment.audio.SoundFileLoader;

/**
 * Waveform of the recording studio's editor: the frame levels of a sound file, the selection and
 * the play position. Positions are pixels at the current zoom level; zoom level n shows 2^n / 8
 * pixels per frame.
 */
public class WaveformView extends View {
	/**
	 * Level 5 gives 4 px per frame; level 0 gives 1/8 px.
	 */
	private static final int MAX_ZOOM_LEVEL = 5;

	private final Paint selectedPaint = new Paint();
	private final Paint unselectedPaint = new Paint();
	private final Paint playbackPaint = new Paint();

	private int[] gains;
	private int maxGain;
	private int sampleRate;
	private int samplesPerFrame;
	private int zoomLevel;
	private int offset;
	private int selectionStart;
	private int selectionEnd;
	private int playbackPos = -1;

	public WaveformView(Context context, AttributeSet attrs) {
		super(context, attrs);
		selectedPaint.setColor(Color.rgb(0x3c, 0xb0, 0x4a));
		unselectedPaint.setColor(Color.rgb(0xa0, 0xa0, 0xa0));
		playbackPaint.setColor(Color.WHITE);
	}

	/** Shows the sound file with everything selected, at the largest zoom that fits the width. */
	public void setSoundFile(SoundFileLoader soundFile) {
		gains = soundFile.getFrameGains();
		sampleRate = soundFile.getSampleRate();
		samplesPerFrame = soundFile.getSamplesPerFrame();
		// Starting at 1 keeps the height division in onDraw from dividing by zero on silent sound.
		maxGain = 1;
		for (int gain : gains) {
			maxGain = Math.max(maxGain, gain);
		}
		zoomLevel = 0;
		// Finds the largest level that still fits: 1000 frames on a 720 px view gives 125, 250 and
		// 500 px for levels 0 to 2, and 1000 px at level 3 is too wide, so it stays at 2. Before
		// layout the width is 0 and the level stays 0.
		while (zoomLevel < MAX_ZOOM_LEVEL && gains.length * pixelsPerFrame(zoomLevel + 1) <= getWidth()) {
			zoomLevel++;
		}
		offset = 0;
		selectionStart = 0;
		selectionEnd = maxPos();
		playbackPos = -1;
		invalidate();
	}

	public boolean isInitialized() {
		return gains != null;
	}

	public int getZoomLevel() {
		return zoomLevel;
	}

	public boolean canZoomIn() {
		return zoomLevel < MAX_ZOOM_LEVEL;
	}

	public boolean canZoomOut() {
		return zoomLevel > 0;
	}

	public void zoomIn() {
		if (canZoomIn()) {
			setZoomLevel(zoomLevel + 1);
		}
	}

	public void zoomOut() {
		if (canZoomOut()) {
			setZoomLevel(zoomLevel - 1);
		}
	}

	/** Changes the scale; selection and offset are rescaled, keeping the centre of the view. */
	public void setZoomLevel(int level) {
		level = Math.max(0, Math.min(MAX_ZOOM_LEVEL, level));
		// Each level doubles or halves every pixel position.
		double factor = Math.pow(2, level - zoomLevel);
		zoomLevel = level;
		selectionStart = (int) (selectionStart * factor);
		selectionEnd = (int) (selectionEnd * factor);
		// The pixel at the view's centre keeps its audio position: offset 100 on a 400 px view,
		// zoomed in one level, gives centre 600 and offset 400.
		int center = (int) ((offset + getWidth() / 2) * factor);
		setScrollOffset(center - getWidth() / 2);
		invalidate();
	}

	public void setScrollOffset(int scrollOffset) {
		// Offsets below 0 or past the end become 0 or the last full view; on a sound narrower than
		// the view, the result is 0.
		offset = Math.max(0, Math.min(scrollOffset, maxPos() - getWidth()));
		invalidate();
	}

	/**
	 * Values are taken as given; callers clamp them.
	 */
	public void setParameters(int start, int end, int scrollOffset) {
		selectionStart = start;
		selectionEnd = end;
		offset = scrollOffset;
		invalidate();
	}

	/** Play position in pixels, or -1 for none. */
	public void setPlayback(int pos) {
		playbackPos = pos;
		invalidate();
	}

	public int getStart() {
		return selectionStart;
	}

	public int getEnd() {
		return selectionEnd;
	}

	public int getOffset() {
		return offset;
	}

	public int maxPos() {
		// 0 before a sound is set.
		return gains == null ? 0 : (int) (gains.length * pixelsPerFrame(zoomLevel));
	}

	public int getPixelsPerSecond() {
		return (int) (framesPerSecond() * pixelsPerFrame(zoomLevel));
	}

	public int millisecsToPixels(int msecs) {
		// Adding 0.5 rounds to the nearest pixel instead of truncating.
		return (int) (msecs * framesPerSecond() * pixelsPerFrame(zoomLevel) / 1000.0 + 0.5);
	}

	public int pixelsToMillisecs(int pixels) {
		return (int) (pixelsToSeconds(pixels) * 1000.0 + 0.5);
	}

	public double pixelsToSeconds(int pixels) {
		return gains == null ? 0 : pixels / (framesPerSecond() * pixelsPerFrame(zoomLevel));
	}

	public int pixelsToFrames(int pixels) {
		return (int) (pixels / pixelsPerFrame(zoomLevel) + 0.5);
	}

	/** Seconds to the nearest pixel. */
	public int quantize(double seconds) {
		return (int) (seconds * framesPerSecond() * pixelsPerFrame(zoomLevel) + 0.5);
	}

	/** Milliseconds to the nearest pixel. */
	public int quantize(int msecs) {
		return millisecsToPixels(msecs);
	}

	private double framesPerSecond() {
		// With no sound, samplesPerFrame is 0 and frames per second is 0 rather than a division by
		// zero.
		return samplesPerFrame == 0 ? 0 : (double) sampleRate / samplesPerFrame;
	}

	private static double pixelsPerFrame(int level) {
		return (1 << level) / 8.0;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (gains == null) {
			return;
		}
		int height = getHeight();
		int center = height / 2;
		double ppf = pixelsPerFrame(zoomLevel);
		for (int x = 0; x < getWidth(); x++) {
			int pos = x + offset;
			// Several columns share one frame when zoomed in; columns skip frames when zoomed out.
			int frame = (int) (pos / ppf);
			if (frame >= gains.length) {
				break;
			}
			// The long product avoids int overflow; the highest gain reaches just inside the top
			// and bottom edges.
			int h = (int) ((long) gains[frame] * (center - 1) / maxGain);
			// The selection is half-open: the column at selectionEnd is drawn unselected.
			Paint paint = pos >= selectionStart && pos < selectionEnd ? selectedPaint : unselectedPaint;
			canvas.drawLine(x, center - h, x, center + 1 + h, paint);
		}
		if (playbackPos >= 0) {
			// The play position is stored in sound pixels, so the offset is subtracted to draw it
			// in view coordinates.
			canvas.drawLine(playbackPos - offset, 0, playbackPos - offset, height, playbackPaint);
		}
	}
}
