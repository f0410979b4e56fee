/*
 * Fills MineActivity's header from the user info response: background cover, rounded avatar,
 * nickname and mood text. Empty image URLs fall back to bundled drawables, and null texts become
 * empty strings. A code of "1" and errors leave the views unchanged.
 */
package com.jalmedex.activity;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.DensityUtils;

import java.util.Map;

class MineInfoCallback implements ResultCallback<Map<String, Object>> {

   final MineActivity activity;

   MineInfoCallback(MineActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Map<String, Object> result) {
      String responseCode = (String) result.get("responseCode");
      if (responseCode != null && responseCode.equals("0")) {
         String backgroundUrl = (String) result.get("backGroundPICURL");
         // backGroundPICURL and userPicUrl are read without a null check, so the response must
         // carry both keys, empty when unset.
         if (backgroundUrl.length() <= 0) {
            activity.backgroundCover.setImageResource(R.drawable.avtar_top_bac);
         } else {
            // Memory and disk caching with ARGB_8888 match the options BackgroundUpdateHandler
            // uses when it shows a newly uploaded cover.
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
            ImageLoader.getInstance().displayImage(backgroundUrl, activity.backgroundCover, options);
         }

         String avatarUrl = (String) result.get("userPicUrl");
         if (avatarUrl.length() <= 0) {
            activity.avatarImage.setImageResource(R.drawable.avtar_135_jalmedex);
         } else {
            // The rounding radius is half of DensityUtils.dpToPx(activity, 45) and is computed as
            // an int.
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new RoundedBitmapDisplayer(DensityUtils.dpToPx(activity, 45.0F) / 2)).build();
            ImageLoader.getInstance().displayImage(avatarUrl, activity.avatarImage, options);
         }

         String nickName = (String) result.get("userNick");
         // A null nick or description clears the text rather than leaving an earlier value in
         // place.
         if (nickName == null) {
            activity.nickNameText.setText("");
         } else {
            activity.nickNameText.setText(nickName);
         }

         String mood = (String) result.get("description");
         if (mood == null) {
            activity.moodText.setText("");
         } else {
            activity.moodText.setText(mood);
         }
      } else if (responseCode != null && responseCode.equals("1")) {
      }
   }

   @Override
   public void onError(Exception e) {
   }

}
