/*
 * Reacts to a background-image upload result that arrives as a Message for MineActivity. The
 * Bundle carries the success flags qiniuOk and serverOk, the failure flags qiniuNo and serverNo,
 * and the uploadFile and errorMessage values.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jalmedex.MyApplication;

class BackgroundUpdateHandler extends Handler {

   final MineActivity activity;

   BackgroundUpdateHandler(MineActivity activity) {
      this.activity = activity;
   }

   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);

      // Absent keys read as false, so a Message with no flags does nothing.
      boolean qiniuOk = msg.getData().getBoolean("qiniuOk");
      boolean serverOk = msg.getData().getBoolean("serverOk");
      // Success needs both flags. The new URL is then stored on the user info and loaded into
      // backgroundCover with memory and disk caching.
      if (qiniuOk && serverOk) {
         activity.showToast("背景修改成功！");
         String uploadFile = msg.getData().getString("uploadFile");
         if (uploadFile != null) {
            MyApplication.getInstance().getUserInfo().setBackgroundUrl(uploadFile);
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).bitmapConfig(Bitmap.Config.ARGB_8888).build();
            ImageLoader.getInstance().displayImage(uploadFile, activity.backgroundCover, options);
         }
      }

      boolean qiniuNo = msg.getData().getBoolean("qiniuNo");
      boolean serverNo = msg.getData().getBoolean("serverNo");
      // Either failure flag alone opens the error dialog. The success and failure checks are
      // independent, so a Message carrying both kinds of flag would show the toast and also the
      // dialog.
      if (qiniuNo || serverNo) {
         new AlertDialog.Builder(activity).setTitle("修改背景失败").setMessage(msg.getData().getString("errorMessage"))
               .setPositiveButton("确认", new EmptyDialogClickListener(this)).show();
      }
   }

}
