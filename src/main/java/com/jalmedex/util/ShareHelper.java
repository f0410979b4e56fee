/*
 * Builds the share text from the caller's arguments according to type and opens the umeng share
 * panel with the title, text and page URL.
 */
package com.jalmedex.util;

import android.app.Activity;

import com.umeng.socialize.controller.UMServiceFactory;

/**
 * Shares a program (type 2) or a picture-book reading (type 1) through umeng share; the
 * constructor does the share. The callers put different things in the middle arguments:
 * type 1: (title, writer, description, picUrl, pageUrl, "", 1);
 * type 2: (title, audioUrl, "", description, pageUrl, number, 2).
 */
public class ShareHelper {

	public static final int TYPE_PROGRAM = 2;

	public ShareHelper(Activity activity, String title, String arg1, String arg2, String arg3,
			String url, String number, int type) {
		String text;
		// Any type other than 2 takes the picture-book branch; e.g. title "A", writer "B" and
		// description "C" give "A\nB：C", and an empty writer gives "A\nC".
		if (type == TYPE_PROGRAM) {
			// arg1 = audio url, arg3 = description
			text = join(title, arg3);
		} else {
			// arg1 = writer, arg2 = description, arg3 = picture url
			text = join(title, arg1 == null || arg1.length() == 0 ? arg2 : arg1 + "：" + (arg2 == null ? "" : arg2));
		}
		UMServiceFactory.getUMSocialService("com.umeng.share").openShare(activity, title, text, url);
	}

	/**
	 * Drops empty parts: with no text the result is the title or "", and with no title it is the
	 * text alone.
	 */
	private static String join(String title, String text) {
		if (text == null || text.length() == 0) {
			return title == null ? "" : title;
		}
		return title == null || title.length() == 0 ? text : title + "\n" + text;
	}
}
