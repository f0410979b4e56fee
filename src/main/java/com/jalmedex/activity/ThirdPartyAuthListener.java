package com.jalmedex.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Every callback here only shows a short toast, except the Bundle one, which may continue
 * authorization.
 */
class ThirdPartyAuthListener implements SocializeListeners.UMAuthListener {

   final LoginActivity activity;

   ThirdPartyAuthListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void a(com.umeng.socialize.bean.q platform) {
      Toast.makeText(activity, "授权开始", Toast.LENGTH_SHORT).show();
   }

   @Override
   public void a(com.umeng.socialize.e.a_2 e, com.umeng.socialize.bean.q platform) {
      Toast.makeText(activity, "授权错误", Toast.LENGTH_SHORT).show();

   }

   @Override
   public void a(Bundle value, com.umeng.socialize.bean.q platform) {
      String unionId = value.getString("uid");
      // phoneNumber takes the uid even when it is null or empty.
      activity.phoneNumber = unionId;

      // Only a non-empty uid goes on to authorizePlatform; otherwise the failure toast shows.
      if (!TextUtils.isEmpty(unionId)) {
         activity.authorizePlatform(platform);
      } else {
         Toast.makeText(activity, "授权失败...", Toast.LENGTH_SHORT).show();
      }
   }

   @Override
   public void b(com.umeng.socialize.bean.q platform) {
      Toast.makeText(activity, "授权取消", Toast.LENGTH_SHORT).show();
   }

}
