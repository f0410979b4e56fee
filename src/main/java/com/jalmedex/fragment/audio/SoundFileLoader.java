/*
 * Loads a wav or amr recording wholly into memory, splits it into frames with one level each for
 * drawing a waveform, and can write any span of those frames back out as a new file of the same
 * type. create fills a byte array through readAll, then picks the parser by extension. parseWav or
 * parseAmr set the shared fields (type, data, frame counts and offsets) that the getters and
 * writeFile read later. For AMR, mr122Level carries a gain predictor through the frames in file
 * order. Instances come only from create.
 */
package com.jalmedex.fragment.audio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads a recording into frames and per-frame levels for the waveform editor, and writes a range
 * of frames back in the same format. Pure Java, by file extension:
 * <ul>
 * <li>wav: RIFF/WAVE, 16-bit PCM, any rate and channel count;</li>
 * <li>amr: AMR-NB file ("#!AMR\n" then frames of 20 ms). The frames are parsed and can be cut, but
 * not decoded. A 12.2 kbit/s frame (the recorder's rate) gets the level of its codebook excitation,
 * computed from the gains coded in its bits; a speech frame of another rate gets a fixed level, a
 * silence (SID / no data) frame level 0.</li>
 * </ul>
 * Levels (getFrameGains) are in 16-bit units (0..32767): for PCM the RMS of the frame's samples.
 */
public class SoundFileLoader {

	/** Progress of a load; returning false stops it. */
	public interface ProgressListener {
		boolean reportProgress(double fractionComplete);
	}

	private static final int PCM_SAMPLES_PER_FRAME = 1024;
	private static final byte[] AMR_HEADER = {'#', '!', 'A', 'M', 'R', '\n'};
	// AMR-NB payload bytes after the 1-byte frame header, by frame type 0..15
	private static final int[] AMR_FRAME_BYTES = {12, 13, 15, 17, 19, 20, 26, 31, 5, 6, 5, 5, 0, 0, 0, 0};
	private static final int AMR_SPEECH_LEVEL = 8000;
	// 12.2 kbit/s: the bits of sub-frame 0's 5-bit codebook gain index, most significant first, as
	// the frame stores them (3GPP TS 26.101's bit order for the mode); sub-frame n's are these plus n
	private static final int[] MR122_GAIN_BITS = {59, 63, 67, 92, 104};
	// 12.2 kbit/s (3GPP TS 26.090): the codebook gain correction factor of each index (Q11), and the
	// MA prediction of the codebook gain in log2 units: coefficients, mean (36 dB), start (-14 dB)
	private static final int[] MR122_GAIN_FACTORS = {159, 206, 268, 349, 419, 482, 554, 637, 733, 842, 969,
			1114, 1281, 1473, 1694, 1948, 2241, 2577, 2963, 3408, 3919, 4507, 5183, 5960, 6855, 7883, 9065,
			10425, 12510, 16263, 21142, 27485};
	/**
	 * Applied to past[0..3], newest first; the four weights sum to 1.79.
	 */
	private static final double[] MR122_PREDICTION = {0.68, 0.58, 0.34, 0.19};
	private static final double MR122_MEAN = 36 / (20 * Math.log10(2));
	private static final double MR122_START = -14 / (20 * Math.log10(2));

	private String type;
	private int sampleRate;
	private int channels;
	private int samplesPerFrame;
	private int numFrames;
	private int[] frameGains;
	// PCM: the sample bytes; AMR: the whole file
	private byte[] data;
	/**
	 * PCM only: where the samples start in data and how many bytes they span; dataOffset stays 0
	 * until a data chunk is found, and the check in parseWav relies on that.
	 */
	private int dataOffset;
	private int dataLength;
	// AMR: start and length (header byte included) of each frame in data
	private int[] frameOffsets;
	private int[] frameLengths;

	private SoundFileLoader() {
	}

	/**
	 * Loads the file at path; null when its extension is missing or not supported.
	 */
	public static SoundFileLoader create(String path, ProgressListener listener) throws Exception {
		// Lowercased, so REC.WAV is accepted; the extension is what follows the last dot, so
		// a.b.amr counts as amr.
		String name = new File(path).getName().toLowerCase();
		int dot = name.lastIndexOf('.');
		if (dot < 0) {
			return null;
		}
		String ext = name.substring(dot + 1);
		if (!ext.equals("wav") && !ext.equals("amr")) {
			return null;
		}
		SoundFileLoader sound = new SoundFileLoader();
		// The whole file is read before parsing; if the listener stops the read, the parser gets
		// only the bytes read so far.
		byte[] bytes = readAll(new File(path), listener);
		if (ext.equals("wav")) {
			sound.parseWav(bytes);
		} else {
			sound.parseAmr(bytes);
		}
		return sound;
	}

	/** Reads the file, reporting the fraction read; stops early when the listener says so. */
	private static byte[] readAll(File file, ProgressListener listener) throws IOException {
		long length = file.length();
		byte[] bytes = new byte[(int) length];
		InputStream in = new FileInputStream(file);
		try {
			int done = 0;
			while (done < bytes.length) {
				// At most 64 KiB per read. A 200000-byte file reports about 0.33, 0.66 and 0.98,
				// then 1.0.
				int n = in.read(bytes, done, Math.min(65536, bytes.length - done));
				if (n < 0) {
					break;
				}
				done += n;
				if (listener != null && !listener.reportProgress((double) done / bytes.length)) {
					break;
				}
			}
			if (done < bytes.length) {
				byte[] part = new byte[done];
				System.arraycopy(bytes, 0, part, 0, done);
				bytes = part;
			}
		} finally {
			in.close();
		}
		return bytes;
	}

	private void parseWav(byte[] bytes) throws IOException {
		if (bytes.length < 12 || !tag(bytes, 0, "RIFF") || !tag(bytes, 8, "WAVE")) {
			throw new IOException("Not a WAV file");
		}
		int format = -1;
		int bits = 0;
		int pos = 12;
		// Walks the chunks after the 12-byte RIFF header; each chunk is a 4-byte tag, a 4-byte
		// little-endian size, then the body.
		while (pos + 8 <= bytes.length) {
			int size = le32(bytes, pos + 4);
			int body = pos + 8;
			if (tag(bytes, pos, "fmt ")) {
				format = le16(bytes, body);
				channels = le16(bytes, body + 2);
				sampleRate = le32(bytes, body + 4);
				bits = le16(bytes, body + 14);
			} else if (tag(bytes, pos, "data")) {
				dataOffset = body;
				// a header written before the recording ended may give a wrong size
				dataLength = size < 0 || body + size > bytes.length ? bytes.length - body : size;
				break;
			}
			// Odd sizes are padded to even: a 17-byte body puts the next chunk 18 bytes on.
			pos = body + size + (size & 1);
		}
		if (format != 1 || bits != 16 || channels < 1 || dataOffset == 0) {
			throw new IOException("Unsupported WAV format: only 16-bit PCM is read");
		}
		// Drops a trailing partial sample frame: stereo uses 4 bytes per frame, so 10003 bytes
		// become 10000.
		dataLength -= dataLength % (2 * channels);
		type = "wav";
		data = bytes;
		computePcmGains();
	}

	/** Levels of 16-bit little-endian PCM frames. */
	private void computePcmGains() {
		samplesPerFrame = PCM_SAMPLES_PER_FRAME;
		// For stereo, a frame is 1024 * 2 * 2 = 4096 bytes. 10000 data bytes give (10000 + 4095) /
		// 4096 = 3 frames, and the last frame holds 1808 bytes.
		int frameBytes = samplesPerFrame * channels * 2;
		numFrames = (dataLength + frameBytes - 1) / frameBytes;
		frameGains = new int[numFrames];
		for (int f = 0; f < numFrames; f++) {
			int start = dataOffset + f * frameBytes;
			int end = Math.min(start + frameBytes, dataOffset + dataLength);
			double sum = 0;
			for (int i = start; i < end; i += 2) {
				// The little-endian byte pair is made signed by the short cast: bytes 0x00, 0x80
				// give -32768.
				int sample = (short) (((data[i + 1] & 0xFF) << 8) | (data[i] & 0xFF));
				sum += (double) sample * sample;
			}
			// Samples of all channels are pooled, so a stereo level is one RMS over both channels.
			int count = (end - start) / 2;
			frameGains[f] = count == 0 ? 0 : (int) Math.sqrt(sum / count);
		}
	}

	private void parseAmr(byte[] bytes) throws IOException {
		if (bytes.length < AMR_HEADER.length) {
			throw new IOException("Not an AMR file");
		}
		for (int i = 0; i < AMR_HEADER.length; i++) {
			if (bytes[i] != AMR_HEADER[i]) {
				throw new IOException("Not an AMR-NB file");
			}
		}
		type = "amr";
		sampleRate = 8000;
		channels = 1;
		samplesPerFrame = 160;
		data = bytes;
		// first pass counts the whole frames, second records them
		int count = 0;
		int pos = AMR_HEADER.length;
		// The frame type is bits 3 to 6 of each frame's header byte. Counting stops at the first
		// frame whose payload would run past the end, so a cut-off last frame is dropped.
		while (pos < bytes.length && pos + 1 + AMR_FRAME_BYTES[(bytes[pos] >> 3) & 0x0F] <= bytes.length) {
			pos += 1 + AMR_FRAME_BYTES[(bytes[pos] >> 3) & 0x0F];
			count++;
		}
		numFrames = count;
		frameOffsets = new int[count];
		frameLengths = new int[count];
		frameGains = new int[count];
		pos = AMR_HEADER.length;
		// Predictor state shared by all frames in file order; only 12.2 kbit/s frames advance it,
		// so frames must be visited in order.
		double[] past = {MR122_START, MR122_START, MR122_START, MR122_START};
		for (int f = 0; f < count; f++) {
			int frameType = (bytes[pos] >> 3) & 0x0F;
			frameOffsets[f] = pos;
			frameLengths[f] = 1 + AMR_FRAME_BYTES[frameType];
			// Type 7 (12.2 kbit/s) gets a computed level, types 0 to 6 get the fixed level, and
			// types 8 and above get 0.
			frameGains[f] = frameType == 7 ? mr122Level(bytes, pos + 1, past) : frameType < 7 ? AMR_SPEECH_LEVEL : 0;
			pos += frameLengths[f];
		}
	}

	/**
	 * Level of a 12.2 kbit/s frame: the RMS over its four sub-frames of the codebook excitation. Its
	 * gain is the coded correction factor times the gain predicted from the past sub-frames' factors,
	 * over the codebook vector's RMS, so the excitation's RMS needs neither the vector nor a decoder.
	 * past holds log2 of the last four factors, newest first, and is moved on.
	 */
	private static int mr122Level(byte[] b, int payload, double[] past) {
		double sum = 0;
		for (int s = 0; s < 4; s++) {
			int index = 0;
			for (int bit : MR122_GAIN_BITS) {
				// Reads five bits, most significant first, into an index 0..31, where bit 0 is the
				// top bit of the first payload byte. For bit 59 and sub-frame 0 that is payload
				// byte 7, shifted right by 4.
				index = (index << 1) | ((b[payload + (bit + s) / 8] >> (7 - (bit + s) % 8)) & 1);
			}
			// On the first frame, every past entry is about -2.33. With weights summing to 1.79
			// that gives about 5.98 - 4.16 = 1.82, a predicted gain near 3.5.
			double predicted = MR122_MEAN;
			for (int i = 0; i < past.length; i++) {
				predicted += MR122_PREDICTION[i] * past[i];
			}
			// Converts Q11 to a real value: index 0 gives 159 / 2048 ≈ 0.078.
			double factor = MR122_GAIN_FACTORS[index] / 2048.0;
			// past is moved on only after predicted has used the old values, so a sub-frame never
			// predicts from its own factor.
			System.arraycopy(past, 0, past, 1, past.length - 1);
			past[0] = Math.log(factor) / Math.log(2);
			double rms = factor * Math.pow(2, predicted);
			sum += rms * rms;
		}
		// RMS of the four sub-frame gains, capped at the 16-bit maximum.
		return (int) Math.min(32767, Math.sqrt(sum / 4));
	}

	/**
	 * Writes numFrames frames from startFrame to out, in the format that was read (a WAV gets a new
	 * header, an AMR file its "#!AMR\n" header).
	 */
	public void writeFile(File out, int startFrame, int numFrames) throws IOException {
		// Clamps the range into 0..numFrames: with 100 frames, startFrame -5 and numFrames 10
		// write frames 0 to 4.
		int first = Math.max(0, Math.min(startFrame, this.numFrames));
		int last = Math.max(first, Math.min(startFrame + numFrames, this.numFrames));
		OutputStream os = new FileOutputStream(out);
		try {
			if (type.equals("amr")) {
				os.write(AMR_HEADER);
				for (int f = first; f < last; f++) {
					os.write(data, frameOffsets[f], frameLengths[f]);
				}
			} else {
				int frameBytes = samplesPerFrame * channels * 2;
				int start = dataOffset + first * frameBytes;
				// The end is capped at dataLength, so a shorter last frame is written with only
				// its real bytes.
				int end = Math.min(dataOffset + last * frameBytes, dataOffset + dataLength);
				int length = Math.max(0, end - start);
				os.write(wavHeader(length));
				os.write(data, start, length);
			}
		} finally {
			os.close();
		}
	}

	/**
	 * Builds a fixed 44-byte header for 16-bit PCM; 44100 Hz stereo gives a byte rate of 176400
	 * and a block align of 4.
	 */
	private byte[] wavHeader(int length) {
		byte[] h = new byte[44];
		putTag(h, 0, "RIFF");
		putLe32(h, 4, 36 + length);
		putTag(h, 8, "WAVE");
		putTag(h, 12, "fmt ");
		putLe32(h, 16, 16);
		putLe16(h, 20, 1);
		putLe16(h, 22, channels);
		putLe32(h, 24, sampleRate);
		putLe32(h, 28, sampleRate * channels * 2);
		putLe16(h, 32, channels * 2);
		putLe16(h, 34, 16);
		putTag(h, 36, "data");
		putLe32(h, 40, length);
		return h;
	}

	public int getNumFrames() {
		return numFrames;
	}

	public int[] getFrameGains() {
		return frameGains;
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public int getSamplesPerFrame() {
		return samplesPerFrame;
	}

	private static boolean tag(byte[] b, int pos, String tag) {
		if (pos + 4 > b.length) {
			return false;
		}
		for (int i = 0; i < 4; i++) {
			if (b[pos + i] != tag.charAt(i)) {
				return false;
			}
		}
		return true;
	}

	private static int le16(byte[] b, int pos) {
		return (b[pos] & 0xFF) | ((b[pos + 1] & 0xFF) << 8);
	}

	/**
	 * Gives a negative int when the top byte is 0x80 or more; parseWav's size < 0 test catches
	 * that case.
	 */
	private static int le32(byte[] b, int pos) {
		return (b[pos] & 0xFF) | ((b[pos + 1] & 0xFF) << 8) | ((b[pos + 2] & 0xFF) << 16) | ((b[pos + 3] & 0xFF) << 24);
	}

	private static void putTag(byte[] b, int pos, String tag) {
		for (int i = 0; i < 4; i++) {
			b[pos + i] = (byte) tag.charAt(i);
		}
	}

	private static void putLe16(byte[] b, int pos, int v) {
		b[pos] = (byte) v;
		b[pos + 1] = (byte) (v >> 8);
	}

	private static void putLe32(byte[] b, int pos, int v) {
		b[pos] = (byte) v;
		b[pos + 1] = (byte) (v >> 8);
		b[pos + 2] = (byte) (v >> 16);
		b[pos + 3] = (byte) (v >> 24);
	}
}
