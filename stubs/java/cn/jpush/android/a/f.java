// Stand-in for JPush's JPushInterface (no push service here: every call does nothing).
package cn.jpush.android.a;

import android.content.Context;

public class f {

	/** setDebugMode */
	public static void a(boolean debug) {
	}

	/** init */
	public static void a(Context context) {
	}

	/** setPushNotificationBuilder */
	public static void a(int builderId, a_2 builder) {
	}

	/** getRegistrationID: "" as before any registration. */
	public static String e(Context context) {
		return "";
	}

	/** onResume */
	public static void i(Context context) {
	}

	/** onPause */
	public static void j(Context context) {
	}
}
