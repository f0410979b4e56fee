/*
 * Opens RegisterUserActivity with register_find set to "register". FindPasswordClickListener
 * reuses the same screen with "find".
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener {

   final LoginActivity activity;

   RegisterClickListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(activity, RegisterUserActivity.class);
      intent.putExtra("register_find", "register");
      activity.startActivity(intent);
   }

}
