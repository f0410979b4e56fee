/*
 * Opens RegisterUserActivity with register_find set to "find". RegisterClickListener opens the
 * same screen with "register".
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

class FindPasswordClickListener implements View.OnClickListener {

   final LoginActivity activity;

   FindPasswordClickListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(activity, RegisterUserActivity.class);
      intent.putExtra("register_find", "find");
      activity.startActivity(intent);
   }

}
