package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import com.jalmedex.MyApplication;

class TabLoginClickListener implements View.OnClickListener {

   final MainTabActivity activity;
   private final TabHost tabHost;
   private final int tab;

   TabLoginClickListener(MainTabActivity activity, TabHost tabHost, int tab) {
      this.activity = activity;
      this.tabHost = tabHost;
      this.tab = tab;
   }

   @Override
   public void onClick(View v) {
      MyApplication app = MyApplication.getInstance();
      // Logged-out users are sent to LoginActivity and the tab stays put. Logged-in users switch
      // straight to the guarded tab.
      if (!app.isLoggedIn()) {
         Intent intent = new Intent(this.activity, LoginActivity.class);
         activity.startActivity(intent);
      } else {
         tabHost.setCurrentTab(tab);
      }
   }
}
