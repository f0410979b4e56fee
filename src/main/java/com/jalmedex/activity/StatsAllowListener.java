/*
 * Allow button of the stats dialog. It stores 2 under "stats_server_allowed" (the decline listener
 * stores 1 there) and commits. It then finishes the activity, or calls finishOrContinue when quit
 * is false.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class StatsAllowListener implements DialogInterface.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;
    private final SharedPreferences prefs;
    private final boolean quit;
    StatsAllowListener(WeiListenRecordingStudioSoundEditActivity activity,
                       SharedPreferences prefs, boolean quit) {
        this.activity = activity;
        this.prefs = prefs;
        this.quit = quit;
    }
    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("stats_server_allowed", 2);
        editor.commit();
        if (quit)
            activity.finish();
        else
            activity.finishOrContinue();
    }
}
