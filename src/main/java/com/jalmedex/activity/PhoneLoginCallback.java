/*
 * Hands a phone login response to LoginActivity.handleLoginResponse tagged "phone".
 * ThirdPartyLoginCallback does the same with "third", and errors only show a failure toast.
 */
package com.jalmedex.activity;

import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class PhoneLoginCallback implements ResultCallback<Map<String, Object>> {

   final LoginActivity activity;

   PhoneLoginCallback(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Map<String, Object> result) {
      activity.handleLoginResponse(result, "phone");
   }

   @Override
   public void onError(Exception e) {
      activity.showToast("登录失败！");
   }

}
