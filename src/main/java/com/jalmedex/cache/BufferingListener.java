package com.jalmedex.cache;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final AudioPlayer audioPlayer;

    BufferingListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    /**
     * percent is the buffered percentage of a streamed source, passed on unchanged.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        if (this.audioPlayer.callback != null) {
            this.audioPlayer.callback.onBuffering(percent);
        }
    }
}
