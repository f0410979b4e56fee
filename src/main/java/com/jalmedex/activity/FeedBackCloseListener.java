/*
 * Finishes the feedback activity given to the constructor when the attached close view is clicked.
 */
package com.jalmedex.activity;

import android.view.View;

/**
 * 关闭按钮点击事件
 */
class FeedBackCloseListener implements View.OnClickListener {
    final FeedBackActivity activity;
    FeedBackCloseListener(FeedBackActivity feedBackActivity) {
        this.activity = feedBackActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
