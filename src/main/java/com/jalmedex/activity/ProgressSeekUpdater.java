/*
 * Load progress listener that updates the progress dialog at most once per 100 ms and returns
 * keepLoading, which lets the activity cancel loading.
 */
package com.jalmedex.activity;

import com.jalmedex.fragment.audio.SoundFileLoader;

/**
 * 音频文件加载进度更新
 */
class ProgressSeekUpdater implements SoundFileLoader.ProgressListener {

    final WeiListenRecordingStudioSoundEditActivity activity;
    ProgressSeekUpdater(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        long now = System.currentTimeMillis();
        if (now - activity.lastProgressTime > 100) {
            // For example, with a max of 100 and a fraction of 0.374, the bar is set to 37; the
            // int cast drops the remainder.
            activity.progressDialog.setProgress(
                    (int) (activity.progressDialog.getMax() * fractionComplete));
            activity.lastProgressTime = now;
        }
        return activity.keepLoading;
    }
}
