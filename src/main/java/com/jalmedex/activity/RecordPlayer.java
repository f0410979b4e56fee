/*
 * Wraps one MediaPlayer for the sound edit studio. startPlayback creates and prepares the player
 * from the recorder's merged path when none exists, pausePlayback holds it, and stopPlayback
 * releases it. onCompletion also releases it and resets the activity's playingRecording flag and
 * play button image, so the next start reads the file again.
 */
package com.jalmedex.activity;

import android.media.MediaPlayer;

import com.jalmedex.R;

import java.io.IOException;

/**
 * Plays the studio's take (the recorder's merged segments) and pauses it.
 */
class RecordPlayer implements MediaPlayer.OnCompletionListener {

	final WeiListenRecordingStudioSoundEditActivity activity;
	/**
	 * Null means no take is loaded. Non-null means a player that is prepared, playing or paused.
	 */
	private MediaPlayer player;

	RecordPlayer(WeiListenRecordingStudioSoundEditActivity activity) {
		this.activity = activity;
	}

	/** Resumes a paused take, or merges the segments and plays them from the start. */
	void startPlayback() {
		if (player == null) {
			player = new MediaPlayer();
			try {
				player.setDataSource(activity.recorder.getMergedPath());
				player.setOnCompletionListener(this);
				// prepare blocks the calling thread until the source is ready to play.
				player.prepare();
			} catch (IOException e) {
				e.printStackTrace();
				// On failure the half-built player is released and set to null, so the next call
				// starts over from scratch.
				stopPlayback();
				return;
			}
		}
		player.start();
	}

	void pausePlayback() {
		// The isPlaying check skips pause when nothing is loaded or playback is already paused.
		if (player != null && player.isPlaying()) {
			player.pause();
		}
	}

	/** Releases the player; the next start reads the take again. */
	void stopPlayback() {
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stopPlayback();
		activity.playingRecording = false;
		activity.recordPlayButton.setImageResource(R.drawable.recording_studio_ben_play_allow);
	}
}
