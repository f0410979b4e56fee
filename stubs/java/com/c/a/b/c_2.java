// Stand-in for Universal Image Loader's DisplayImageOptions and its Builder (hands on to com.nostra13.universalimageloader.core.DisplayImageOptions).
package com.c.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class c_2 {

	final DisplayImageOptions real;

	c_2(DisplayImageOptions real) {
		this.real = real;
	}

	/** DisplayImageOptions.Builder */
	public static class a_2 {
		private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

		/** cacheInMemory(boolean) */
		public a_2 b(boolean cacheInMemory) {
			builder.cacheInMemory(cacheInMemory);
			return this;
		}

		/** cacheOnDisk(boolean) */
		public a_2 d(boolean cacheOnDisk) {
			builder.cacheOnDisk(cacheOnDisk);
			return this;
		}

		/** bitmapConfig(Bitmap.Config) */
		public a_2 a(Bitmap.Config bitmapConfig) {
			builder.bitmapConfig(bitmapConfig);
			return this;
		}

		/** displayer(BitmapDisplayer) */
		public a_2 a(com.c.a.b.c.c_2 displayer) {
			builder.displayer(displayer);
			return this;
		}

		/** build() */
		public c_2 d() {
			return new c_2(builder.build());
		}
	}
}
