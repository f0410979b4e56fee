/*
 * Tab change listener whose callback is empty, so switching tabs triggers nothing here.
 */
package com.jalmedex.activity;

import android.widget.TabHost;

class TabChangeListener implements TabHost.OnTabChangeListener {

   final MainTabActivity activity;

   TabChangeListener(MainTabActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTabChanged(String tabId) {
   }

}
