/*
 * Applies a zoom level fixed at construction. Focus moves to focusHolder and the keyboard is
 * hidden, then the waveform receives the zoom and the activity's scrollOffset before a redraw.
 */
package com.jalmedex.activity;

/**
 * 设置波形缩放级别任务
 */
class ZoomRunnable implements Runnable {
    final WeiListenRecordingStudioSoundEditActivity activity;
    private final int zoomLevel;

    ZoomRunnable(WeiListenRecordingStudioSoundEditActivity activity,
                 int zoomLevel) {
        this.activity = activity;
        this.zoomLevel = zoomLevel;
    }
    @Override
    public void run() {
        activity.focusHolder.requestFocus();
        activity.hideKeyboard(activity.focusHolder);
        activity.waveform.setZoomLevel(zoomLevel);
        activity.waveform.setScrollOffset(activity.scrollOffset);
        activity.refreshDisplay();
    }
}
