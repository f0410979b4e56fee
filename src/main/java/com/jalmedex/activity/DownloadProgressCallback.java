/*
 * Receives the events of a file download and mirrors them on the playing screen. While loading,
 * the progress bar replaces the download button, and the button comes back on success or failure.
 * Success also switches the button to the downloaded icon and stores the download through
 * saveDownloadToDb. Each loading event recomputes the audio size in megabytes.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.R;
import com.jalmedex.util.Logger;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 下载进度回调函数
 */
class DownloadProgressCallback extends RequestCallBack<File> {

    final WeiListenPlayingActivity activity;

    DownloadProgressCallback(WeiListenPlayingActivity weiListenPlayingActivity) {
        this.activity = weiListenPlayingActivity;
    }

    /**
     * 下载开始回调
     */
    @Override
    public void onStart() {
        Logger.debug("微听-" + activity.program.getNumber() + ":", "###开始下载,保存路径：" + activity.localPath);
        activity.downloadProgressBar.setVisibility(View.VISIBLE);
        activity.downloadButton.setVisibility(View.GONE);
    }

    /**
     * 下载进度回调
     * @param total 总量
     * @param current 当前进度
     * @param isUploading 是否正在上传
     */
    @Override
    public void onLoading(long total, long current, boolean isUploading) {
        // Converts bytes to megabytes rounded to two places through a string. For example, a total
        // of 5,767,168 gives 5.5, formatted as "5.50" and stored as 5.5.
        activity.audioSize = Double.valueOf(new DecimalFormat("#.00").format(((double)total)/(1024*1024)));
        Logger.debug("微听-"+activity.program.getNumber()+":", "###音频大小："+ activity.audioSize);
    }

    /**
     * 下载完成，并更新UI
     * @param result 下载结果
     */
    @Override
    public void onSuccess(ResponseInfo<File> result) {
        // The icon switches to the downloaded image only here; the failure path keeps the previous
        // icon.
        activity.downloadProgressBar.setVisibility(View.GONE);
        activity.downloadButton.setVisibility(View.VISIBLE);
        activity.downloadButton.setImageResource(R.drawable.play_btn_downloads);
        activity.saveDownloadToDb();

        Logger.debug("微听-" + activity.program.getNumber() + ":", "###下载成功");
        activity.showToast("下载成功");

    }

    /**
     * 下载出错回调，展示用户提示信息
     * @param error 错误
     * @param msg 错误信息
     */
    @Override
    public void onFailure(HttpException error, String msg) {
        Logger.debug("微听-" + activity.program.getNumber() + ":", "###下载失败：error:" + error + ";msg:" + msg);
        activity.downloadProgressBar.setVisibility(View.GONE);
        activity.downloadButton.setVisibility(View.VISIBLE);
        activity.showToast("网络错误，或者你已经下载过了！");
    }
}
