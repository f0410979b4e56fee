/*
 * Passes a third-party login response to LoginActivity.handleLoginResponse tagged "third", the
 * same path phone logins take with "phone". Errors show a login-failure toast.
 */
package com.jalmedex.activity;

import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class ThirdPartyLoginCallback implements ResultCallback<Map<String, Object>> {

   final LoginActivity activity;

   ThirdPartyLoginCallback(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Map<String, Object> result) {
      activity.handleLoginResponse(result, "third");
   }

   @Override
   public void onError(Exception e) {
      activity.showToast("登录失败！");
   }

}
