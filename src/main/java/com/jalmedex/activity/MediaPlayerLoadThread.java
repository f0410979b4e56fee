package com.jalmedex.activity;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.jalmedex.fragment.PreferenceHelper;

import java.io.IOException;

/**
 * 音频文件播放器加载线程
 */
class MediaPlayerLoadThread extends Thread {
    final WeiListenRecordingStudioSoundEditActivity activity;
    MediaPlayerLoadThread(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads preferences, then prepares a player for inputFile on the music stream. mediaPlayer is
     * assigned only after prepare() succeeds, so a failure leaves it unchanged; the failed player
     * is released.
     */
    @Override
    public void run() {
        activity.preferences = PreferenceHelper.load(activity.getPreferences(Context.MODE_PRIVATE));
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(activity.inputFile.getAbsolutePath());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.prepare();

            activity.mediaPlayer = player;
        } catch (final IOException e) {
            player.release();
            // The error is shown through the handler, not from this thread.
            activity.handler.post(new MediaPlayerErrorPoster(this, e));
        }
    }
}
