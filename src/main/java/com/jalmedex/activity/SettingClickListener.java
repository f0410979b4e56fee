/*
 * Starts SettingActivity from MineActivity, with no extras, when the attached view is clicked.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

class SettingClickListener implements View.OnClickListener {

   final MineActivity activity;

   SettingClickListener(MineActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      Intent intent = new Intent(activity, SettingActivity.class);
      activity.startActivity(intent);
   }

}
