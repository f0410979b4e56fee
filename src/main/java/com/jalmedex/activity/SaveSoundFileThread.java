/*
 * Saves a selection in the background. It writes frames startFrame to endFrame of the activity's
 * soundFile into outPath and reloads the written file. It then dismisses the progress dialog and
 * posts either a completion or an error runnable to the UI handler.
 */
package com.jalmedex.activity;

import android.os.Bundle;

import com.jalmedex.R;
import com.jalmedex.fragment.audio.SoundFileLoader;

import java.io.File;

/**
 * 音频保存线程
 */
class SaveSoundFileThread extends Thread {
    final WeiListenRecordingStudioSoundEditActivity activity;
    private final String outPath;
    private final int startFrame;
    private final int endFrame;
    private final Bundle extras;
    SaveSoundFileThread(WeiListenRecordingStudioSoundEditActivity activity, String outPath,
                        int startFrame, int endFrame, Bundle extras) {
        this.activity = activity;
        this.outPath = outPath;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.extras = extras;
    }

    @Override
    public void run() {

        File outFile = new File(outPath);
        try {
            // 裁剪并保存音频文件
            activity.soundFile.writeFile(outFile, startFrame, endFrame - startFrame);
            // The reload's listener always returns true, so it cannot cancel the reload, and the
            // loaded result is not kept.
            SoundFileLoader.ProgressListener listener =
                    new AlwaysContinueProgressListener(this);
            // 重新加载音频文件
            SoundFileLoader.create(outPath, listener);
        } catch (Exception e) {
            Exception error = e;
            activity.progressDialog.dismiss();

            CharSequence errorMessage;
            // Matches the exact exception message. A full disk gets its own text and a null
            // exception; anything else gets the write-error text with the exception.
            if ("No space left on device".equals(error.getMessage())) {
                errorMessage = activity.getResources().getText(R.string.no_space_error);
                error = null;
            } else {
                errorMessage = activity.getResources().getText(R.string.write_error);
            }
            activity.handler.post(new WriteErrorPoster(this, errorMessage, error));
            // Returning here keeps the completion runnable from being posted after a failure.
            return;
        }

        activity.progressDialog.dismiss();

        activity.handler.post(new SaveCompleteRunnable(this, outPath, extras));
    }

}
