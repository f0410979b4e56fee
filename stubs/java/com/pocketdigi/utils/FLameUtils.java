// Stand-in for the LAME JNI wrapper FLameUtils (hands on to the pure-Java LAME port de.sciss.jump3r).
package com.pocketdigi.utils;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FLameUtils {

	private final int numChannels;
	private final int sampleRate;
	private final int bitrate;

	public FLameUtils(int numChannels, int sampleRate, int bitrate) {
		this.numChannels = numChannels;
		this.sampleRate = sampleRate;
		this.bitrate = bitrate;
	}

	/**
	 * Encodes a raw PCM file (signed 16-bit big-endian, as DataOutputStream.writeShort writes it)
	 * into an MP3 file. Returns false when a file cannot be read or written.
	 */
	public boolean raw2mp3(String rawPath, String mp3Path) {
		javax.sound.sampled.AudioFormat format = new javax.sound.sampled.AudioFormat(sampleRate, 16, numChannels,
				true, true);
		LameEncoder encoder = new LameEncoder(format, bitrate,
				numChannels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO,
				LameEncoder.QUALITY_MIDDLE, false);
		int frameSize = 2 * numChannels;
		byte[] pcm = new byte[encoder.getPCMBufferSize()];
		byte[] mp3 = new byte[encoder.getMP3BufferSize()];
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new FileInputStream(rawPath);
			out = new FileOutputStream(mp3Path);
			int filled;
			while ((filled = fill(in, pcm)) > 0) {
				filled -= filled % frameSize;
				if (filled > 0) {
					out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, filled, mp3));
				}
			}
			out.write(mp3, 0, encoder.encodeFinish(mp3));
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			encoder.close();
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** Reads until the buffer is full or the stream ends; returns the bytes read. */
	private static int fill(InputStream in, byte[] buf) throws IOException {
		int total = 0;
		int n;
		while (total < buf.length && (n = in.read(buf, total, buf.length - total)) != -1) {
			total += n;
		}
		return total;
	}
}
