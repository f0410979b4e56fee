/*
 * Reads the app's version name and manifest meta-data through PackageManager; failed lookups
 * return null or an empty string instead of throwing.
 */
package com.jalmedex.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Channel (manifest meta-data UMENG_CHANNEL) and version name of the app.
 */
public class ChannelUtils {

	/** The version as shown on the guide and about pages, e.g. "V1.0". */
	public static String getVersionLabel(Context context) {
		// e.g. versionName "1.0" gives "V1.0"; a missing package gives just "V".
		return "V" + getVersionName(context);
	}

	/** A meta-data value of the application element, or null. */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the application element has no meta-data.
			if (info.metaData == null) {
				return null;
			}
			Object value = info.metaData.get(key);
			// toString also covers meta-data that is not a string, such as numbers.
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** The manifest's versionName. */
	public static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Empty rather than null, so compareVersions reads it as version 0.
			return "";
		}
	}

	/** Same as getVersionName. */
	public static String getVersion(Context context) {
		return getVersionName(context);
	}
}
