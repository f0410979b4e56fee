// Stand-in for Umeng social's UMSocialService: local sign-in identity per platform; share goes to Android's share sheet.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.az;
import com.umeng.socialize.bean.q;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMSocialService {

	private static final String PREFS = "umeng_socialize_local";

	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	UMSocialService() {
	}

	/** Authorizes the platform: onStart now, then onComplete on the main looper with "uid". */
	public void doOauthVerify(Context context, final q platform, final SocializeListeners.UMAuthListener listener) {
		final String uid = localUid(context, platform);
		listener.a(platform);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				Bundle value = new Bundle();
				value.putString("uid", uid);
				listener.a(value, platform);
			}
		});
	}

	/**
	 * The platform's user info, with the keys that platform answers: QQ screen_name, profile_image_url;
	 * SINA uid, screen_name, profile_image_url; WEIXIN unionid, nickname, headimgurl.
	 */
	public void getPlatformInfo(Context context, q platform, final SocializeListeners.UMDataListener listener) {
		String uid = localUid(context, platform);
		final Map<String, Object> info = new HashMap<String, Object>();
		String name = uid.substring(uid.length() - 4);
		if (platform == q.QQ) {
			info.put("screen_name", "QQ用户" + name);
			info.put("profile_image_url", "");
		} else if (platform == q.SINA) {
			info.put("uid", uid);
			info.put("screen_name", "微博用户" + name);
			info.put("profile_image_url", "");
		} else {
			info.put("unionid", uid);
			info.put("nickname", "微信用户" + name);
			info.put("headimgurl", "");
		}
		listener.a();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.a(200, info);
			}
		});
	}

	/** Removes the authorization: onStart now, then onComplete(200) on the main looper. */
	public void deleteOauth(Context context, q platform, final SocializeListeners.SocializeClientListener listener) {
		listener.a();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.a(200, new az());
			}
		});
	}

	/** Shares the text and link through Android's share sheet. */
	public void openShare(Activity activity, String title, String text, String url) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		intent.putExtra(Intent.EXTRA_TEXT, url == null || url.length() == 0 ? text : text + "\n" + url);
		activity.startActivity(Intent.createChooser(intent, title));
	}

	/** This device's stable uid on the platform, made once and kept in SharedPreferences. */
	private static String localUid(Context context, q platform) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String key = "uid_" + platform.name();
		String uid = prefs.getString(key, null);
		if (uid == null) {
			uid = platform + "_" + UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(key, uid).commit();
		}
		return uid;
	}
}
