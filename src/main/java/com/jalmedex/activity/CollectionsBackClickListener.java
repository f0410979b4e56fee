/*
 * Finishes MineMyCollectionsActivity when the attached back view is clicked.
 */
package com.jalmedex.activity;

import android.view.View;

class CollectionsBackClickListener implements View.OnClickListener {

   final MineMyCollectionsActivity activity;

   CollectionsBackClickListener(MineMyCollectionsActivity activity) {
      this.activity = activity;
   }
	
   @Override
   public void onClick(View arg0) {
	   activity.finish();
   }

}
