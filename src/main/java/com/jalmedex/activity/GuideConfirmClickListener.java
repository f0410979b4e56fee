/*
 * Records in the shared.preferences.config.tag preferences that the main guide has been shown,
 * then swaps weiPaintGuide for weiListenGuide. GuideHideClickListener later hides weiListenGuide.
 */
package com.jalmedex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class GuideConfirmClickListener implements View.OnClickListener {

   final MainTabActivity activity;

   GuideConfirmClickListener(MainTabActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      // 记录下系统导航，已经显示过
      SharedPreferences settings = activity.getApplicationContext().getSharedPreferences("shared.preferences.config.tag", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = settings.edit();
      editor.putBoolean("main.activity.show.guide.tag", true);
      // commit runs before the views change, so the flag is stored synchronously even if the
      // activity closes right after.
      editor.commit();

      // 显示微听界面
      activity.weiPaintGuide.setVisibility(View.GONE);
      activity.weiListenGuide.setVisibility(View.VISIBLE);
   }

}
