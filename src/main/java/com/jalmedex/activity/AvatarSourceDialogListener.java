/*
 * Routes the avatar-source dialog choice back to MineActivity: position 0 opens the camera, and
 * any other position opens the gallery.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class AvatarSourceDialogListener implements DialogInterface.OnClickListener {

   final MineActivity activity;

   AvatarSourceDialogListener(MineActivity activity) {
      this.activity = activity;
   }
 
   @Override
   public void onClick(DialogInterface arg0, int position) {
      if (position == 0) {
         activity.openCamera();
      } else {
         activity.openGallery();
      }
   }

}
