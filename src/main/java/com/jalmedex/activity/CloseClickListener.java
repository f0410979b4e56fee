/*
 * Closes the playing screen by finishing the activity given to the constructor when the attached
 * view is clicked.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 关闭按钮点击事件
 */
class CloseClickListener implements View.OnClickListener {
    final WeiListenPlayingActivity activity;

    CloseClickListener(WeiListenPlayingActivity weiListenPlayingActivity) {
        this.activity = weiListenPlayingActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
