package com.jalmedex.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ActivityMessageHandler extends Handler {

    final WeiListenRecordingStudioSoundEditActivity activity;

    ActivityMessageHandler(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }

    /**
     * arg1 is stored before branching. In save mode the workName entry reports progress. Otherwise
     * the same data completes under DEFAULT_WORK_NAME.
     */
    @Override
    public void handleMessage(Message response) {
        CharSequence message = (CharSequence) response.getData().get("workName");
        Bundle data = response.getData();
        activity.messageArg = response.arg1;
        if (activity.saveMode) {
            activity.onWorkProgress(message, data);
        } else {
            activity.onWorkComplete(WeiListenRecordingStudioSoundEditActivity.DEFAULT_WORK_NAME, data);
        }
    }
}
