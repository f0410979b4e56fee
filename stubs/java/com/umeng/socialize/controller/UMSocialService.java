// Stand-in for Umeng social's UMSocialService: local sign-in identity per platform; share goes to Android's share sheet.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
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
	public void doOauthVerify(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
		final String uid = localUid(context, platform);
		listener.onStart(platform);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				Bundle value = new Bundle();
				value.putString("uid", uid);
				listener.onComplete(value, platform);
			}
		});
	}

	/**
	 * The platform's user info, with the keys that platform answers: QQ screen_name, profile_image_url;
	 * SINA uid, screen_name, profile_image_url; WEIXIN unionid, nickname, headimgurl.
	 */
	public void getPlatformInfo(Context context, SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
		String uid = localUid(context, platform);
		final Map<String, Object> info = new HashMap<String, Object>();
		String name = uid.substring(uid.length() - 4);
		if (platform == SHARE_MEDIA.QQ) {
			info.put("screen_name", "QQ用户" + name);
			info.put("profile_image_url", "");
		} else if (platform == SHARE_MEDIA.SINA) {
			info.put("uid", uid);
			info.put("screen_name", "微博用户" + name);
			info.put("profile_image_url", "");
		} else {
			info.put("unionid", uid);
			info.put("nickname", "微信用户" + name);
			info.put("headimgurl", "");
		}
		listener.onStart();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(200, info);
			}
		});
	}

	/** Removes the authorization: onStart now, then onComplete(200) on the main looper. */
	public void deleteOauth(Context context, SHARE_MEDIA platform, final SocializeListeners.SocializeClientListener listener) {
		listener.onStart();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(200, new SocializeEntity());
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
	private static String localUid(Context context, SHARE_MEDIA platform) {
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
