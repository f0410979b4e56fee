/*
 * Follows a social platform authorization for LoginActivity and shows a toast on start, error and
 * cancel. On completion the returned uid is stored in activity.phoneNumber, and a non-empty uid
 * continues into LoginActivity.authorizePlatform with that platform.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class ThirdPartyAuthListener implements SocializeListeners.UMAuthListener {

   final LoginActivity activity;

   ThirdPartyAuthListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onStart(SHARE_MEDIA platform) {
      Toast.makeText(activity, "授权开始", Toast.LENGTH_SHORT).show();
   }

   @Override
   public void onError(SocializeException e, SHARE_MEDIA platform) {
      Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT).show();

   }

   @Override
   public void onComplete(Bundle value, SHARE_MEDIA platform) {
      String unionId = value.getString("uid");
      // phoneNumber is set before the check, so an empty or missing uid still overwrites it.
      // ThirdPartyUserInfoListener later copies it into unionId for login type "1".
      activity.phoneNumber = unionId;

      if (!TextUtils.isEmpty(unionId)) {
         activity.authorizePlatform(platform);
      } else {
         Toast.makeText(activity, "授权失败...", Toast.LENGTH_SHORT).show();
      }
   }

   @Override
   public void onCancel(SHARE_MEDIA platform) {
      Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
   }

}
