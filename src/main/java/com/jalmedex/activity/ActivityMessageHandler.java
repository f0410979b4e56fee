/*
 * Turns a worker's Message into a call on the sound-edit activity, on the thread this handler is
 * bound to. arg1 always becomes audioLength, then saveMode decides between reporting progress and
 * reporting completion.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ActivityMessageHandler extends Handler {

    final WeiListenRecordingStudioSoundEditActivity activity;

    ActivityMessageHandler(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        CharSequence workName = (CharSequence) msg.getData().get("workName");
        Bundle data = msg.getData();
        // Stored before either branch, so both callbacks see the new length.
        activity.audioLength = msg.arg1;
        if (activity.saveMode) {
            activity.onWorkProgress(workName, data);
        } else {
            activity.onWorkComplete(WeiListenRecordingStudioSoundEditActivity.DEFAULT_WORK_NAME, data);
        }
    }
}
