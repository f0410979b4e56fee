package com.jalmedex.cache;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {

    final AudioPlayer audioPlayer;

    BufferingListener(AudioPlayer olMediaPlayer) {
        this.audioPlayer = olMediaPlayer;
    }

    /**
     * i is the buffered percentage of a streamed source, passed on unchanged.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        if (this.audioPlayer.callback != null) {
            this.audioPlayer.callback.onBuffering(i);
        }
    }
}
