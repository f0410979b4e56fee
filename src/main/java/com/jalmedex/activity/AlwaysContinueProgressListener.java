/*
 * Progress listener for the reload after a save: it ignores the fraction and returns true, so this
 * listener never asks the loader to stop.
 */
package com.jalmedex.activity;

import com.jalmedex.fragment.audio.SoundFileLoader;

class AlwaysContinueProgressListener implements SoundFileLoader.ProgressListener {

    final SaveSoundFileThread saveThread;

    AlwaysContinueProgressListener(SaveSoundFileThread saveThread) {
        this.saveThread = saveThread;
    }

    @Override
    public boolean reportProgress(double fractionComplete) {
        return true;
    }
}
