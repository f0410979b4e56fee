/*
 * Moves the playing screen to the previous program in the application playlist, wrapping to the
 * end. It plays from a local file when one exists, or else from the program's URL.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.MyApplication;
import com.jalmedex.R;

import java.io.File;

/**
 * 播放上一首/回到上一个电台
 */
class PreviousTrackClickListener implements View.OnClickListener {

    final WeiListenPlayingActivity activity;

    PreviousTrackClickListener(WeiListenPlayingActivity weiListenPlayingActivity) {
        this.activity = weiListenPlayingActivity;
    }

    @Override
    public void onClick(View v) {
        activity.downloadButton.setImageResource(R.drawable.play_btn_download_button_item);
        // Wraps before the start: with 3 programs, index 0 becomes -1 and then 2. An empty
        // playlist leaves -1, and get then throws.
        int newIndex = MyApplication.getInstance().getPlayIndex() - 1;
        if (newIndex < 0) {
            newIndex = MyApplication.getInstance().getPlaylist().size() - 1;
        }

        MyApplication.getInstance().setPlayIndex(newIndex);
        activity.program = MyApplication.getInstance().getPlaylist().get(newIndex);
        activity.loadProgramInfo();
        MyApplication.getInstance().setCurrentMusic(activity.program);

        final String url = activity.program.getUrl();
        MyApplication.getInstance().setPlaying(false);

        // The name after the last '/' selects the file under getFilesDir(); if that file exists,
        // the downloaded icon and local playback are used.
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
