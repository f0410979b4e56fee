// Stand-in for Universal Image Loader's ImageLoader (hands on to com.nostra13.universalimageloader.core.ImageLoader).
package com.c.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {

	private static final d_2 INSTANCE = new d_2();

	/** getInstance */
	public static d_2 a() {
		return INSTANCE;
	}

	/** init(ImageLoaderConfiguration) */
	public void a(e_2 configuration) {
		ImageLoader.getInstance().init(configuration.real);
	}

	/** displayImage(uri, imageView, options) */
	public void a(String uri, ImageView imageView, c_2 options) {
		ImageLoader.getInstance().displayImage(uri, imageView, options.real);
	}
}
