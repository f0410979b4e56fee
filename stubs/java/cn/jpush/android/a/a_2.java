// Stand-in for JPush's BasicPushNotificationBuilder.
package cn.jpush.android.a;

import android.content.Context;

public class a_2 {

	/** notificationDefaults */
	public int a;
	/** notificationFlags */
	public int b;

	public a_2(Context context) {
	}
}
