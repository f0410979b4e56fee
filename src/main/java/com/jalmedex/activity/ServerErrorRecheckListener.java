/*
 * Dialog button that postpones the next error-report prompt. It stores errorCount * 2 + 1 under
 * "err_server_check", logs that number, commits and finishes the activity.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.jalmedex.util.Logger;

/**
 * 服务器错误监听器 推迟到更多错误发生后再检查
 */
class ServerErrorRecheckListener implements DialogInterface.OnClickListener {

    final WeiListenRecordingStudioSoundEditActivity activity;
    private final SharedPreferences.Editor editor;
    private final int errorCount;

    ServerErrorRecheckListener(WeiListenRecordingStudioSoundEditActivity activity,
            SharedPreferences.Editor editor, int errorCount) {
        this.activity = activity;
        this.editor = editor;
        this.errorCount = errorCount;
    }

    @Override
    public void onClick(DialogInterface dialog, int whichButton) {
        // For example, an errorCount of 3 stores 7, and an errorCount of 0 stores 1.
        editor.putInt("err_server_check", errorCount * 2 + 1);
        Logger.info("Ringdroid", "Won't check again until "
                + (errorCount * 2 + 1) + " errors.");
        editor.commit();
        activity.finish();
    }
}
