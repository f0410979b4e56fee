// Stand-in for Universal Image Loader's ImageLoaderConfiguration and its Builder (hands on to com.nostra13.universalimageloader.core.ImageLoaderConfiguration).
package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class e_2 {

	final ImageLoaderConfiguration real;

	e_2(ImageLoaderConfiguration real) {
		this.real = real;
	}

	/** ImageLoaderConfiguration.Builder */
	public static class a_2 {
		private final ImageLoaderConfiguration.Builder builder;

		public a_2(Context context) {
			builder = new ImageLoaderConfiguration.Builder(context);
		}

		/** defaultDisplayImageOptions */
		public a_2 a(c_2 options) {
			builder.defaultDisplayImageOptions(options.real);
			return this;
		}

		/** threadPriority */
		public a_2 b(int threadPriority) {
			builder.threadPriority(threadPriority);
			return this;
		}

		/** denyCacheImageMultipleSizesInMemory */
		public a_2 a() {
			builder.denyCacheImageMultipleSizesInMemory();
			return this;
		}

		/** diskCacheFileNameGenerator */
		public a_2 b(com.c.a.a.a.b.c_2 fileNameGenerator) {
			builder.diskCacheFileNameGenerator(fileNameGenerator);
			return this;
		}

		/** memoryCache */
		public a_2 a(com.c.a.a.b.a.h memoryCache) {
			builder.memoryCache(memoryCache);
			return this;
		}

		/** memoryCacheSizePercentage */
		public a_2 d(int percentage) {
			builder.memoryCacheSizePercentage(percentage);
			return this;
		}

		/** tasksProcessingOrder */
		public a_2 a(com.c.a.b.a.g type) {
			builder.tasksProcessingOrder(QueueProcessingType.valueOf(type.name()));
			return this;
		}

		/** build() */
		public e_2 c() {
			return new e_2(builder.build());
		}
	}
}
