/*
 * Opens the share dialog for the current program. The title, audio URL and description come from
 * the program, and a share link is built from its audio id.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.util.Logger;
import com.jalmedex.util.ShareHelper;

/**
 * 分享点击监听器（分享对话框）
 */
class ShareClickListener implements View.OnClickListener {
    final WeiListenPlayingActivity activity;

    ShareClickListener(WeiListenPlayingActivity weiListenPlayingActivity) {
        this.activity = weiListenPlayingActivity;
    }
    @Override
    public void onClick(View v) {
        // 微听的友盟分享
        String title = activity.program.getTitle();
        String content = activity.program.getUrl();
        String summary = activity.program.getDescription();
        String url = "http://203.0.113.10:80/example/m?i="+activity.program.getAudioId()+"&p=m2&m=P01";
        // The ShareHelper constructor does the work and the instance is not kept; the fourth
        // argument is an empty string.
        new ShareHelper(activity, title, content, "", summary, url, activity.program.getNumber(),
                ShareHelper.TYPE_PROGRAM);

        Logger.debug("TODO", "begin WeiListen umeng share ...");
    }
}
