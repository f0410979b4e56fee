/*
 * Sets LittleFriendsCirclePlayDetailActivity's report button text from the sign status in a
 * successful response. It uses the already-reported string for "1" and the report string
 * otherwise.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class ReportStatusCallback implements ResultCallback<Map<String, Object>> {

   final LittleFriendsCirclePlayDetailActivity activity;

   ReportStatusCallback(LittleFriendsCirclePlayDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onSuccess(Map<String, Object> result) {
      // A code of "1", any other code and errors all leave the button unchanged.
      String responseCode = (String) result.get("responseCode");
      if (responseCode != null && responseCode.equals("0")) {
         // isSign replaces signState only when present. Otherwise the existing signState
         // decides the text, so it must not be null.
         String isSign = (String) result.get("isSign");
         if (isSign != null) {
            activity.signState = isSign;
         }
         // Example: isSign "0" shows the report text, and a missing isSign with signState already
         // "1" keeps the already-reported text.
         if (activity.signState.equals("1")) {
            activity.reportButton.setText(R.string.little_friends_circle_already_report_button_text);
         } else {
            activity.reportButton.setText(R.string.little_friends_circle_report_button_text);
         }
      } else if (responseCode != null && responseCode.equals("1")) {
      }
   }

   @Override
   public void onError(Exception e) {
   }

}
