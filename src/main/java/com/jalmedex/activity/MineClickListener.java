/*
 * Opens MineActivity's pick dialog when the attached view is clicked.
 */
package com.jalmedex.activity;

import android.view.View;

class MineClickListener implements View.OnClickListener {

   final MineActivity activity;

   MineClickListener(MineActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.showPickDialog();
   }
}
