/*
 * Hides MainTabActivity's weiListenGuide, the overlay that GuideConfirmClickListener makes
 * visible.
 */
package com.jalmedex.activity;

import android.view.View;

class GuideHideClickListener implements View.OnClickListener {

   final MainTabActivity activity;

   GuideHideClickListener(MainTabActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.weiListenGuide.setVisibility(View.GONE);
   }

}
