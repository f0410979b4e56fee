// Stand-in for Umeng analytics' MobclickAgent (no analytics here: every call does nothing).
package com.umeng.a;

import android.content.Context;

public class g {

	/** onPause */
	public static void a(Context context) {
	}

	/** onResume */
	public static void b(Context context) {
	}
}
