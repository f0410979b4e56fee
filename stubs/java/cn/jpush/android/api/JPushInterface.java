// Stand-in for JPush's JPushInterface (no push service here: every call does nothing).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	public static void setPushNotificationBuilder(int builderId, BasicPushNotificationBuilder builder) {
	}

	/** The registration id: "" as before any registration. */
	public static String getRegistrationID(Context context) {
		return "";
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}
}
