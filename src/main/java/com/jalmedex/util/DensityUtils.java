/*
 * Converts between dp and pixels using the screen density, adding 0.5 before truncating so
 * positive results round to the nearest whole number.
 */
package com.jalmedex.util;

import android.content.Context;

public class DensityUtils {
	
	/**
	 * 密度转换为像素
	 */
	public static int dpToPx(Context context,float dpValue){
		float density = getDensity(context);
		// At density 1.5, 9 dp gives 13.5 + 0.5 = 14 px.
		float px = dpValue * density + 0.5f;
		return (int)px;
	}
	
	
	/**
	 * 像素换算为密度
	 */
	public static int pxToDp(Context context,float pxValue){
		float density = getDensity(context);
		float dp = pxValue / density + 0.5f;
		return (int)dp;
	}


	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

}
