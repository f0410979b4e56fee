/*
 * Maps taps on MineActivity's menu list to screens. Positions 1 to 4 open UserMainPageActivity,
 * MineMyWeiListenActivity, MineMyFollowingsActivity and MineMyFansActivity. Position 0 and any
 * other position do nothing.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalmedex.MyApplication;

class MineMenuItemClickListener implements AdapterView.OnItemClickListener {

   final MineActivity activity;

   MineMenuItemClickListener(MineActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // Positions are raw list indexes, so adding a header or reordering the menu shifts every
      // case.
      switch (position) {
      case 1:
         // The user main page receives the current user's id under user.main.page.user.id.tag.
         Intent intent = new Intent(activity, UserMainPageActivity.class);
         // MainTabActivity opens the mine tab only for a logged-in user, so getUserInfo() is set.
         intent.putExtra("user.main.page.user.id.tag", MyApplication.getInstance().getUserInfo().getUserId());
         activity.startActivity(intent);
         break;
      case 2:
         intent = new Intent(activity, MineMyWeiListenActivity.class);
         activity.startActivity(intent);
         break;
      case 3:
         intent = new Intent(activity, MineMyFollowingsActivity.class);
         activity.startActivity(intent);
         break;
      case 4:
         intent = new Intent(activity, MineMyFansActivity.class);
         activity.startActivity(intent);
         break;
      }
   }

}
