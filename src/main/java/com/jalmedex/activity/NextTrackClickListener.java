/*
 * Moves the playing screen to the next program in the application playlist, wrapping to the start.
 * It plays from a local file when one exists, or else from the program's URL.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.MyApplication;
import com.jalmedex.R;

import java.io.File;

/**
 * 播放下一首/下一个电台
 */
class NextTrackClickListener implements View.OnClickListener {

    final WeiListenPlayingActivity activity;

    NextTrackClickListener(WeiListenPlayingActivity weiListenPlayingActivity) {
        this.activity = weiListenPlayingActivity;
    }

    @Override
    public void onClick(View v) {
        activity.downloadButton.setImageResource(R.drawable.play_btn_download_button_item);
        // Wraps past the end: with 3 programs, index 2 becomes 3 and then 0. The playlist must not
        // be empty, because get(0) is still called.
        int newIndex = MyApplication.getInstance().getPlayIndex() + 1;
        if (newIndex >= MyApplication.getInstance().getPlaylist().size()) {
            newIndex = 0;
        }

        MyApplication.getInstance().setPlayIndex(newIndex);
        activity.program = MyApplication.getInstance().getPlaylist().get(newIndex);
        activity.loadProgramInfo();
        MyApplication.getInstance().setCurrentMusic(activity.program);

        final String url = activity.program.getUrl();
        MyApplication.getInstance().setPlaying(false);

        // The name after the last '/' picks the local file under getFilesDir(). A URL without '/'
        // uses the whole string, because lastIndexOf gives -1.
        final String fileName = url.substring(url.lastIndexOf("/") + 1);
        activity.localPath = activity.getFilesDir()  + "/" + fileName;
        activity.localFile = new File(activity.localPath);
        if (activity.localFile.exists()) {
            activity.downloadButton.setImageResource(R.drawable.play_btn_downloads);
            activity.player.play(activity.localPath);
        }
        else {
            activity.player.play(url);
        }
    }
}
