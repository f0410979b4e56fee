/*
 * Checks that the phone and password fields are non-empty, then starts a phone login with a signed
 * password.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.util.SignUtil;

class LoginClickListener implements View.OnClickListener {

   final LoginActivity activity;

   LoginClickListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      String phone = activity.phoneInput.getText().toString();
      // Each empty field stops the click with its own toast, so both fields must have text before
      // the request is sent.
      if (phone == null || phone.length() <= 0) {
         activity.showToast("手机号不能为空！");
         return;
      }

      String password = activity.passwordInput.getText().toString();
      if (password == null || password.length() <= 0) {
         activity.showToast("密码不能为空！");
         return;
      }

      // Only SignUtil.sign(password) is passed on, not the typed text.
      activity.requestPhoneLogin(phone, SignUtil.sign(password));

   }

}
