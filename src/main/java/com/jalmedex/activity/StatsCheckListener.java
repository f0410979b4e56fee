/*
 * Dialog button that sets when the stats prompt comes back, stored under "stats_server_check",
 * then finishes the activity. The success flag picks the rule for the new threshold.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class StatsCheckListener implements DialogInterface.OnClickListener {
    final WeiListenRecordingStudioSoundEditActivity activity;
    private final SharedPreferences prefs;
    private final boolean success;
    StatsCheckListener(WeiListenRecordingStudioSoundEditActivity activity,
                       SharedPreferences prefs, boolean success) {
        this.activity = activity;
        this.prefs = prefs;
        this.success = success;
    }
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        int checkFor = prefs.getInt("stats_server_check", 2);
        int count = prefs.getInt("success_count", 0);
        SharedPreferences.Editor editor = prefs.edit();
        // On success the value is "success_count" plus 2, so 5 gives 7, and success_count itself
        // is not written. Otherwise the old threshold doubles, so the default 2 becomes 4.
        if (success) {
            count += 2;
            editor.putInt("stats_server_check", count);
        } else {
            editor.putInt("stats_server_check", checkFor * 2);
        }
        editor.commit();
        activity.finish();
    }
}
