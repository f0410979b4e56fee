/*
 * Background thread that hands an error message and its exception to activity.postToServer on the
 * error endpoint. Both are captured at construction, so the UI thread can start the thread and
 * move on.
 */
package com.jalmedex.activity;

class ErrorReportThread extends Thread {
    final WeiListenRecordingStudioSoundEditActivity activity;
    private final CharSequence message;
    private final Exception exception;

    ErrorReportThread(WeiListenRecordingStudioSoundEditActivity activity,
                      CharSequence message, Exception exception) {
        this.activity = activity;
        this.message = message;
        this.exception = exception;
    }

    @Override
    public void run() {
        activity.postToServer("http://server.example/err", message, exception);
    }
}
