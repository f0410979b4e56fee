/*
 * Starts a download of the current program unless its local copy already exists, using the
 * localFile that the track listeners set.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.util.Logger;

/**
 * 下载监听器，点击下载后开始保存
 */
class DownloadClickListener implements View.OnClickListener {

    final WeiListenPlayingActivity activity;

    DownloadClickListener(WeiListenPlayingActivity weiListenPlayingActivity) {
        this.activity = weiListenPlayingActivity;
    }
    @Override
    public void onClick(View v) {

        // An existing file only produces a toast and a log of its path; otherwise
        // recordAndDownload runs.
        if (activity.localFile.exists()) {
            activity.showToast("已经下载过了！");
            Logger.debug("微听-" + activity.program.getNumber() + ":", "下载过的音频路径：" + activity.localFile.getPath());
        }
        else {
            Logger.debug("微听-" + activity.program.getNumber() + ":", "没有下载该音频");
            activity.recordAndDownload();
        }
    }
}
