/*
 * Background thread that calls activity.postToServer on the add endpoint with a null message and
 * exception, keeping network work off the UI thread.
 */
package com.jalmedex.activity;

class AddSoundThread extends Thread {
    final WeiListenRecordingStudioSoundEditActivity activity;

    AddSoundThread(WeiListenRecordingStudioSoundEditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        // 传递数据到网络
        activity.postToServer("http://server.example/add",null,null);
    }
}
