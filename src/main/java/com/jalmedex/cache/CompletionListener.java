/*
 * Forwards the engine's end-of-playback event to the AudioPlayer's current callback as
 * onCompleted, doing nothing when no callback is set.
 */
package com.jalmedex.cache;

import android.media.MediaPlayer;

class CompletionListener implements MediaPlayer.OnCompletionListener {

    final AudioPlayer audioPlayer;

    CompletionListener(AudioPlayer audioPlayer) {
        this.audioPlayer = audioPlayer;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (this.audioPlayer.callback != null) {
            this.audioPlayer.callback.onCompleted();
        }
    }
}
