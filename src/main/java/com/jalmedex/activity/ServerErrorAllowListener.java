/*
 * Allow button of the error-report dialog. It stores 2 under "err_server_allowed", commits, then
 * hands the message and exception to activity.handleError.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class ServerErrorAllowListener implements DialogInterface.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;
    private final SharedPreferences.Editor editor;
    private final CharSequence message;
    private final Exception exception;

    ServerErrorAllowListener(WeiListenRecordingStudioSoundEditActivity activity,
            SharedPreferences.Editor editor, CharSequence message, Exception exception) {
        this.activity = activity;
        this.editor = editor;
        this.message = message;
        this.exception = exception;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // The decline listener writes 1 under the same key, so the stored value records which
        // button the user chose.
        editor.putInt("err_server_allowed", 2);
        editor.commit();
        activity.handleError(message, exception);
    }
}
