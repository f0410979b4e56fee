// Stand-in for Umeng social's SHARE_MEDIA (the sign-in platforms).
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
	QQ, SINA, WEIXIN;

	@Override
	public String toString() {
		return name().toLowerCase(Locale.US);
	}
}
