/*
 * Decline button of the error-report dialog. It stores 1 under "err_server_allowed", commits
 * synchronously, then finishes the activity.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class ServerErrorDeclineListener implements DialogInterface.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;
    private final SharedPreferences.Editor editor;

    ServerErrorDeclineListener(WeiListenRecordingStudioSoundEditActivity activity,
                               SharedPreferences.Editor editor) {
        this.activity = activity;
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        editor.putInt("err_server_allowed", 1);
        // commit() runs before finish(), so the choice is written before the activity closes.
        editor.commit();
        activity.finish();
    }
}
