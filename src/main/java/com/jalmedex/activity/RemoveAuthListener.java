/*
 * Reports the result of removing a social platform's authorization with a toast that names the
 * platform given at construction.
 */
package com.jalmedex.activity;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class RemoveAuthListener implements SocializeListeners.SocializeClientListener {

   final LoginActivity activity;
   private final SHARE_MEDIA platform;

   RemoveAuthListener(LoginActivity activity, SHARE_MEDIA platform) {
      this.activity = activity;
      this.platform = platform;
   }

   @Override
   public void onStart() {

   }

   @Override
   public void onComplete(int status, SocializeEntity entity) {
      String showText = "解除" + platform.toString() + "平台授权成功";
      // Status 200 counts as success. Any other status is appended in brackets, so a status of 500
      // ends the failure text with [500].
      if (status != 200) {
         showText = "解除" + platform.toString() + "平台授权失败[" + status + "]";
      }
      Toast.makeText(activity, showText, Toast.LENGTH_SHORT).show();
   }

}
