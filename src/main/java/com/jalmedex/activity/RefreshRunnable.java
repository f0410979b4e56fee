/*
 * Runnable that calls refreshDisplay on the studio activity, so a redraw can be posted or
 * scheduled.
 */
package com.jalmedex.activity;

/**
 * 刷新音频随时间变化任务
 */
class RefreshRunnable implements Runnable {
    final WeiListenRecordingStudioSoundEditActivity activity;
    RefreshRunnable(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    public void run() {
        activity.refreshDisplay();
    }
}
