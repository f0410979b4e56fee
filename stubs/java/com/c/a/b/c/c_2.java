// Stand-in for Universal Image Loader's RoundedBitmapDisplayer (is com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer).
package com.c.a.b.c;

import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class c_2 extends RoundedBitmapDisplayer {

	public c_2(int cornerRadiusPixels) {
		super(cornerRadiusPixels);
	}
}
