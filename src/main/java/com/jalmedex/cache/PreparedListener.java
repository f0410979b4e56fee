/*
 * Completes the deferred start set up by AudioPlayer.play(): when preparation finishes it clears
 * preparing and, if playWhenPrepared is still set, starts playback and reports onStarted.
 */
package com.jalmedex.cache;

import android.media.MediaPlayer;

class PreparedListener implements MediaPlayer.OnPreparedListener {

    final AudioPlayer audioPlayer;

    PreparedListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // If stop() has already cleared the engine, nothing can be started, so onError is reported
        // instead.
        if (this.audioPlayer.player == null) {
            if (this.audioPlayer.callback != null) {
                this.audioPlayer.callback.onError();
            }
            return;
        }
        this.audioPlayer.player.preparing = false;
        if (this.audioPlayer.player.playWhenPrepared) {
           this.audioPlayer.player.start();
            if (this.audioPlayer.callback != null) {
                this.audioPlayer.callback.onStarted();
            }
        }
    }
}
