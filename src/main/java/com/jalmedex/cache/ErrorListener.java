package com.jalmedex.cache;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener {

    final AudioPlayer audioPlayer;

    ErrorListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Only MEDIA_ERROR_UNKNOWN reaches onError(); returning false for others makes MediaPlayer
        // call onCompletion instead.
        if (what != MediaPlayer.MEDIA_ERROR_UNKNOWN) {
            return false;
        }
        if (this.audioPlayer.callback != null) {
            this.audioPlayer.callback.onError();
        }
        return true;
    }
}
