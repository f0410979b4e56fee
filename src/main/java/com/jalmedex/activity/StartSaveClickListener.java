/*
 * Marks an edit as pending before running SaveRecordingTask, so ExitEditClickListener will ask for
 * confirmation before discarding it.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 点击保存，开始保存录音
 */
class StartSaveClickListener implements View.OnClickListener {
    final WeiListenRecordingStudioSoundEditActivity activity;
    StartSaveClickListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    public void onClick(View view) {
        activity.hasPendingEdit = true;
        activity.new SaveRecordingTask().execute();
    }
}
