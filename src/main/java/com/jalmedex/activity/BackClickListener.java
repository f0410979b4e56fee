/*
 * Finishes the LoginActivity it holds whenever the attached view is clicked.
 */
package com.jalmedex.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

   final LoginActivity activity;

   BackClickListener(LoginActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.finish();
   }

}
