// Replacement of the backend's pictures and audio: generated files (test host; the real backend can't be had here).
package com.jalmedex.server;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** Generated images and audio, and the file facts the upload host reports. */
final class Media {

	private Media() {
	}

	/** A solid-colour RGB PNG; the colour follows the name. */
	static byte[] png(String name, int width, int height) {
		int rgb = name.hashCode() & 0xffffff | 0x404040;
		try {
			ByteArrayOutputStream raw = new ByteArrayOutputStream();
			DeflaterOutputStream z = new DeflaterOutputStream(raw);
			byte[] row = new byte[1 + width * 3];
			for (int x = 0; x < width; x++) {
				row[1 + x * 3] = (byte) (rgb >> 16);
				row[2 + x * 3] = (byte) (rgb >> 8);
				row[3 + x * 3] = (byte) rgb;
			}
			for (int y = 0; y < height; y++) {
				z.write(row);
			}
			z.close();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
			byte[] ihdr = new byte[13];
			putInt(ihdr, 0, width);
			putInt(ihdr, 4, height);
			ihdr[8] = 8; // bit depth
			ihdr[9] = 2; // RGB
			chunk(out, "IHDR", ihdr);
			chunk(out, "IDAT", raw.toByteArray());
			chunk(out, "IEND", new byte[0]);
			return out.toByteArray();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] len = new byte[4];
		putInt(len, 0, data.length);
		out.write(len, 0, 4);
		byte[] t = type.getBytes();
		out.write(t, 0, 4);
		out.write(data, 0, data.length);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		byte[] c = new byte[4];
		putInt(c, 0, (int) crc.getValue());
		out.write(c, 0, 4);
	}

	private static void putInt(byte[] b, int off, int v) {
		b[off] = (byte) (v >>> 24);
		b[off + 1] = (byte) (v >>> 16);
		b[off + 2] = (byte) (v >>> 8);
		b[off + 3] = (byte) v;
	}

	/** Silent MPEG-1 Layer III, 32 kbit/s, 44.1 kHz mono: 104-byte frames of 1152 samples. */
	static byte[] mp3(double seconds) {
		int frames = (int) Math.ceil(seconds * 44100 / 1152);
		byte[] out = new byte[frames * 104];
		for (int i = 0; i < frames; i++) {
			int o = i * 104;
			out[o] = (byte) 0xff;
			out[o + 1] = (byte) 0xfb;
			out[o + 2] = (byte) 0x10;
			out[o + 3] = (byte) 0xc0;
		}
		return out;
	}

	private static final int[] BITRATE_V1 = { 0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320 };
	private static final int[] BITRATE_V2 = { 0, 8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160 };
	private static final int[] RATE_V1 = { 44100, 48000, 32000 };

	/** Duration in seconds of an MP3 (Layer III frames), or -1 when none is found. */
	static double mp3Duration(byte[] d) {
		int i = 0;
		if (d.length > 10 && d[0] == 'I' && d[1] == 'D' && d[2] == '3') {
			i = 10 + ((d[6] & 0x7f) << 21 | (d[7] & 0x7f) << 14 | (d[8] & 0x7f) << 7 | (d[9] & 0x7f));
		}
		double seconds = 0;
		int frames = 0;
		while (i + 4 <= d.length) {
			int b1 = d[i + 1] & 0xff, b2 = d[i + 2] & 0xff;
			int version = b1 >> 3 & 3, layer = b1 >> 1 & 3, br = b2 >> 4, sr = b2 >> 2 & 3;
			if ((d[i] & 0xff) != 0xff || (b1 & 0xe0) != 0xe0 || version == 1 || layer != 1 || br == 0
					|| br == 15 || sr == 3) {
				i++;
				continue;
			}
			int rate = RATE_V1[sr] >> (version == 3 ? 0 : version == 2 ? 1 : 2);
			int bitrate = (version == 3 ? BITRATE_V1 : BITRATE_V2)[br] * 1000;
			int samples = version == 3 ? 1152 : 576;
			int length = samples / 8 * bitrate / rate + (b2 >> 1 & 1);
			seconds += (double) samples / rate;
			frames++;
			i += length;
		}
		return frames == 0 ? -1 : seconds;
	}

	/** Width and height of a PNG or JPEG, or null. */
	static int[] imageSize(byte[] d) {
		if (d.length > 24 && (d[0] & 0xff) == 0x89 && d[1] == 'P') {
			return new int[] { readInt(d, 16), readInt(d, 20) };
		}
		if (d.length > 4 && (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8) {
			int i = 2;
			while (i + 9 < d.length) {
				if ((d[i] & 0xff) != 0xff) {
					i++;
					continue;
				}
				int m = d[i + 1] & 0xff;
				if (m == 0xff) {
					i++;
					continue;
				}
				if (m >= 0xc0 && m <= 0xcf && m != 0xc4 && m != 0xc8 && m != 0xcc) {
					int h = (d[i + 5] & 0xff) << 8 | (d[i + 6] & 0xff);
					int w = (d[i + 7] & 0xff) << 8 | (d[i + 8] & 0xff);
					return new int[] { w, h };
				}
				if (m == 0xd8 || m == 0x01 || (m >= 0xd0 && m <= 0xd7)) {
					i += 2;
				} else {
					i += 2 + ((d[i + 2] & 0xff) << 8 | (d[i + 3] & 0xff));
				}
			}
		}
		return null;
	}

	private static int readInt(byte[] d, int off) {
		return (d[off] & 0xff) << 24 | (d[off + 1] & 0xff) << 16 | (d[off + 2] & 0xff) << 8 | (d[off + 3] & 0xff);
	}

	/** MIME type from the content, else the type the part was sent with. */
	static String mimeType(byte[] d, String sent) {
		if (imageSize(d) != null) {
			return (d[0] & 0xff) == 0x89 ? "image/png" : "image/jpeg";
		}
		if (mp3Duration(d) > 0) {
			return "audio/mpeg";
		}
		return sent != null && sent.length() > 0 ? sent : "application/octet-stream";
	}

	/** The upload host's etag: url-safe Base64 of 0x16 + SHA-1, or 0x96 + SHA-1 of the 4 MB blocks' SHA-1s. */
	static String etag(byte[] d) {
		try {
			int block = 4 * 1024 * 1024;
			byte[] out;
			if (d.length <= block) {
				byte[] h = MessageDigest.getInstance("SHA-1").digest(d);
				out = new byte[21];
				out[0] = 0x16;
				System.arraycopy(h, 0, out, 1, 20);
			} else {
				ByteArrayOutputStream all = new ByteArrayOutputStream();
				for (int off = 0; off < d.length; off += block) {
					MessageDigest md = MessageDigest.getInstance("SHA-1");
					md.update(d, off, Math.min(block, d.length - off));
					all.write(md.digest());
				}
				byte[] h = MessageDigest.getInstance("SHA-1").digest(all.toByteArray());
				out = new byte[21];
				out[0] = (byte) 0x96;
				System.arraycopy(h, 0, out, 1, 20);
			}
			return Base64.getUrlEncoder().encodeToString(out);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
