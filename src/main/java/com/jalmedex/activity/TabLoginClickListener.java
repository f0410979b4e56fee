package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import com.jalmedex.MyApplication;

class TabLoginClickListener implements View.OnClickListener {

   final MainTabActivity activity;
   private final TabHost tabHost;

   TabLoginClickListener(MainTabActivity activity, TabHost tabHost) {
      this.activity = activity;
      this.tabHost = tabHost;
   }

   @Override
   public void onClick(View arg0) {
      MyApplication app = MyApplication.getInstance();
      // Logged-out users are sent to LoginActivity and the tab stays put. Logged-in users switch
      // straight to tab index 2.
      if (!app.isLoggedIn()) {
         Intent intent = new Intent(this.activity, LoginActivity.class);
         activity.startActivity(intent);
      } else {
         tabHost.setCurrentTab(2);
      }
   }
}
