/*
 * Sends the typed comment after two checks. A logged-out user is sent to LoginActivity instead,
 * and empty input only shows a toast. Otherwise a progress dialog is shown and the activity's
 * sendComment posts the text.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.util.DialogHelper;

class CommentSubmitListener implements View.OnClickListener {
    final WeiPaintSongDetailActivity activity;

    CommentSubmitListener(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        if (!MyApplication.getInstance().isLoggedIn()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return;
        }

        String text = activity.commentEditText.getText().toString();
        // This check runs before the dialog is created, so rejected input leaves no progress
        // dialog open.
        if (text == null || text.length() <= 0) {
            activity.showToast("输入内容不能为空！");
            return;
        }

        // The progress dialog is stored on the activity so that CommentSendCallback can dismiss it
        // when the answer comes.
        activity.dialogHelper = new DialogHelper(activity, "正在发布评论...", R.anim.frame_bo);
        activity.dialogHelper.show();

        activity.sendComment(text);
    }
}
