/*
 * Media player completion callback that forwards to activity.onPlaybackCompleted. The method is
 * synchronized on this listener, so overlapping completion calls run one at a time.
 */
package com.jalmedex.activity;

import android.media.MediaPlayer;

/**
 * 音频播放完成监听
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final WeiListenRecordingStudioSoundEditActivity activity;

    PlaybackCompletionListener(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public synchronized void onCompletion(MediaPlayer player) {
        activity.onPlaybackCompleted();
    }
}
