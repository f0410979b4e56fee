/*
 * Every 100 ms, copies startTime and endTime into their input fields, skipping a field while it
 * has focus so that typing is not overwritten.
 */
package com.jalmedex.activity;

/**
 * 定时刷新开始/结束时间输入框
 */
class TimeDisplayRunnable implements Runnable {
    final WeiListenRecordingStudioSoundEditActivity activity;

    TimeDisplayRunnable(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    public void run() {
        // lastStartShown and lastEndShown hold the values last shown, so setText runs only after a
        // change.
        if (activity.startTime != activity.lastStartShown &&
                !activity.startInput.hasFocus()) {
            activity.startInput.setText(
                    activity.formatTime(activity.startTime));
            activity.lastStartShown = activity.startTime;
        }
        if (activity.endTime != activity.lastEndShown &&
                !activity.endInput.hasFocus()) {
            activity.endInput.setText(activity.formatTime(
                    activity.endTime));
            activity.lastEndShown = activity.endTime;
        }

        // It posts itself again through timerHandler, so a single post keeps the loop running.
        activity.timerHandler.postDelayed(activity.timeDisplayRunnable, 100);
    }
}
