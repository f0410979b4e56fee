package com.jalmedex.cache;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener {

    final AudioPlayer audioPlayer;

    ErrorListener(AudioPlayer olMediaPlayer) {
        this.audioPlayer = olMediaPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        // Only code 1 reaches onError(); returning false for others makes MediaPlayer call
        // onCompletion instead.
        if (i != 1) {
            return false;
        }
        if (this.audioPlayer.callback != null) {
            this.audioPlayer.callback.onError();
        }
        return true;
    }
}
