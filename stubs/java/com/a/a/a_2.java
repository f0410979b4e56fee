// Stand-in for xUtils 2's BitmapUtils: display hands on to the image loader (com.c.a.b.d_2, i.e. Universal Image Loader).
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

public class a_2 {

	public a_2(Context context) {
	}

	/** display(container, uri) */
	public <T extends View> void a(T container, String uri) {
		com.c.a.b.c_2 options = new com.c.a.b.c_2.a_2().b(true).d(true)
				.a(Bitmap.Config.ARGB_8888).d();
		com.c.a.b.d_2.a().a(uri, (ImageView) container, options);
	}
}
