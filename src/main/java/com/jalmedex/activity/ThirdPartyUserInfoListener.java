/*
 * Turns a platform's user info into LoginActivity's unionId, nickname and headImageUrl, then calls
 * requestThirdPartyLogin. The keys read depend on activity.loginType, which must be non-null. A
 * null info map or any other type shows a failure toast.
 */
package com.jalmedex.activity;

import android.widget.Toast;

import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

class ThirdPartyUserInfoListener implements SocializeListeners.UMDataListener {

   final LoginActivity activity;

   ThirdPartyUserInfoListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onComplete(int status, Map<String, Object> info) {
      // Type "1" reads no id from info. It takes unionId from phoneNumber, which
      // ThirdPartyAuthListener set from the auth uid.
      if (info != null && activity.loginType.equals("1")) {
         activity.unionId = activity.phoneNumber;
         // Each key read here must be present, because toString() is called on its value.
         activity.nickname = info.get("screen_name").toString();
         activity.headImageUrl = info.get("profile_image_url").toString();

         activity.requestThirdPartyLogin();
      } else if (info != null && activity.loginType.equals("2")) {
         activity.unionId = info.get("uid").toString();
         activity.nickname = info.get("screen_name").toString();
         activity.headImageUrl = info.get("profile_image_url").toString();

         activity.requestThirdPartyLogin();
      } else if (info != null && activity.loginType.equals("3")) {
         // Type "3" uses different keys: unionid, nickname and headimgurl.
         activity.unionId = info.get("unionid").toString();
         activity.nickname = info.get("nickname").toString();
         activity.headImageUrl = info.get("headimgurl").toString();

         activity.requestThirdPartyLogin();
      } else {
         Toast.makeText(activity, "获取第三方登陆信息失败", Toast.LENGTH_SHORT).show();
      }
   }
}
