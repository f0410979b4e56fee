/*
 * Loads activity.inputFile into activity.soundFile off the UI thread, passing the given progress
 * listener to SoundFileLoader. Each exit dismisses the progress dialog. Errors and success are
 * reported by posting runnables to the UI handler, but a load that ends with keepLoading false
 * finishes the activity instead.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.fragment.audio.SoundFileLoader;

/**
 * 音频文件加载线程
 */
class SoundFileLoadThread extends Thread {

    final WeiListenRecordingStudioSoundEditActivity activity;
    private final SoundFileLoader.ProgressListener listener;
    SoundFileLoadThread(WeiListenRecordingStudioSoundEditActivity activity, SoundFileLoader.ProgressListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            activity.soundFile = SoundFileLoader.create(activity.inputFile.getAbsolutePath(), listener);

            if (activity.soundFile == null) {
                activity.progressDialog.dismiss();
                // A null result is treated as an unsupported type, and the lowercased name split
                // on dots picks the message. For example, "song.MP3" yields "mp3", while "song"
                // yields the no-extension text.
                String[] components = activity.inputFile.getName().toLowerCase().split("\\.");
                String err;
                if (components.length < 2) {
                    err = activity.getResources().getString(R.string.no_extension_error);
                } else {
                    err = activity.getResources().getString(R.string.bad_extension_error) +
                            " " + components[components.length - 1];
                }
                activity.handler.post(new UnsupportedExtensionPoster(this, err));
                return;
            }

        } catch (final Exception e) {
            activity.progressDialog.dismiss();
            e.printStackTrace();
            activity.handler.post(new LoadErrorPoster(this, e));
            return;
        }

        activity.progressDialog.dismiss();

        if (activity.keepLoading) {
            activity.handler.post(new LoadCompleteRunnable(this));
        }
        else {
            activity.finish();
        }
    }
}
