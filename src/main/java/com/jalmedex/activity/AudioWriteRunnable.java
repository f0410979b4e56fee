/*
 * Runs on a worker thread and copies audio samples from the activity's recorder into a file until
 * the activity clears its isRecording flag; the recorder, buffer and flag all belong to the
 * activity.
 */
package com.jalmedex.activity;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class AudioWriteRunnable implements Runnable {

	AudioWriteRunnable(WeiPaintPublishRecordActivity activity, File file) {
		this.activity = activity;
		this.file = file;
	}

	@Override
	public void run() {
		DataOutputStream output = null;
		try {
			output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
			while (activity.isRecording) {
				int readSize = activity.recorder.read(activity.audioBuffer, 0, activity.audioBuffer.length);
				for (int i = 0; i < readSize; i++) {
					// DataOutputStream writes each sample big-endian in two bytes, so a
					// 1,000-sample read adds 2,000 bytes.
					output.writeShort(activity.audioBuffer[i]);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (output != null) {
				try {
					// Flush runs even after a failed write, and close runs even if flush throws.
					output.flush();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					try {
						output.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}

	}

	final WeiPaintPublishRecordActivity activity;
	private final File file;
}
