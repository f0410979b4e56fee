/*
 * Decline button of the stats dialog. It stores 1 under "stats_server_allowed", and also under
 * "err_server_allowed" when alsoError is set. It writes both in one commit, then finishes the
 * activity.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class StatsDeclineListener implements DialogInterface.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;
    private final SharedPreferences prefs;
    private final boolean alsoError;
    StatsDeclineListener(WeiListenRecordingStudioSoundEditActivity activity,
                         SharedPreferences prefs, boolean alsoError) {
        this.activity = activity;
        this.prefs = prefs;
        this.alsoError = alsoError;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("stats_server_allowed", 1);
        if (alsoError)
            editor.putInt("err_server_allowed", 1);
        editor.commit();
        activity.finish();
    }
}
