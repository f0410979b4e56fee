// Stand-in for JPush's BasicPushNotificationBuilder.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

	public int notificationDefaults;
	public int notificationFlags;

	public BasicPushNotificationBuilder(Context context) {
	}
}
