/*
 * Handles the cancel-favorite request for LittleFriendsCirclePlayDetailActivity. It updates that
 * activity's favoriteState and favButton directly on success and shows a toast in every outcome.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

/**
 * Handles the cancel-favorite response. Code "0" resets favoriteState and the icon. Code "1" shows the
 * server's errorMessage if present. Anything else shows the generic failure text.
 */
class CancelFavoriteCallback implements ResultCallback<Map<String, Object>> {

   final LittleFriendsCirclePlayDetailActivity activity;

   CancelFavoriteCallback(LittleFriendsCirclePlayDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Map<String, Object> result) {
      // The cast expects responseCode to be a String. The null checks below send a missing code to
      // the generic failure text.
      String responseCode = (String) result.get("responseCode");
      if (responseCode != null && responseCode.equals("0")) {
         activity.showToast("取消收藏成功！");
         // "0" marks the item as not favorited, and the icon switches to the plain favorite
         // drawable to match.
         activity.favoriteState = "0";
         activity.favButton.setImageResource(R.drawable.navbar_btn_fav);
      } else if (responseCode != null && responseCode.equals("1")) {
         String errorMessage = (String) result.get("errorMessage");
         if (errorMessage != null) {
            activity.showToast(errorMessage);
         } else {
            activity.showToast("取消收藏失败！");
         }

      } else {
         activity.showToast("取消收藏失败！");
      }
   }

   @Override
   public void onError(Exception e) {
      activity.showToast("取消收藏失败！");

   }

}
