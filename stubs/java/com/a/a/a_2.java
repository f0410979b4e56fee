// Stand-in for xUtils 2's BitmapUtils: display hands on to the image loader (Universal Image Loader's ImageLoader).
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class a_2 {

	public a_2(Context context) {
	}

	/** display(container, uri) */
	public <T extends View> void a(T container, String uri) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();
		ImageLoader.getInstance().displayImage(uri, (ImageView) container, options);
	}
}
