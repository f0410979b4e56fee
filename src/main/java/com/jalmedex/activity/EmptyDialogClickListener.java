/*
 * Button listener with an empty onClick, so clicking only closes the dialog. The stored handler is
 * not used by onClick.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {

   final BackgroundUpdateHandler handler;

   EmptyDialogClickListener(BackgroundUpdateHandler handler) {
      this.handler = handler;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
   }

}
