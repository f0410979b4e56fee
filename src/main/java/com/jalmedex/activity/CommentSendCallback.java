/*
 * Handles the server's answer to posting a comment on the song detail screen. A "0" code clears
 * the typed text, hides the keyboard and the comment box, and puts sayIcon back in its closed
 * position. It then reloads the comments from page 0. Code "1" shows the server's errorMessage
 * when there is one, and any other code shows a generic failure toast.
 */
package com.jalmedex.activity;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Map;

import com.jalmedex.model.Comment;
import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.DensityUtils;

class CommentSendCallback implements ResultCallback<Map<String, Object>> {
    final WeiPaintSongDetailActivity activity;

    CommentSendCallback(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, Object> response) {
        // The send button is enabled again and the dialog closed for every outcome, so the user
        // can retry after a failure.
        activity.sendButton.setEnabled(true);
        activity.dialogHelper.dismiss();
        String resCode = (String) response.get("responseCode");
        if (resCode != null && resCode.equals("0")) {
            activity.showToast("评论发送成功！");
            // Setting pageIndex to -1 and starting a new comments list before loadPage(0) rebuilds
            // the list from scratch. Because CommentsLoadCallback appends to this list, the new
            // comment appears without duplicating rows already loaded.
            activity.pageIndex = -1;
            activity.comments = new ArrayList<Comment>();
            activity.loadPage(0);
            activity.commentEditText.setText("");

            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            // Closing the box and setting both margins to margin dp matches the closed layout that
            // CommentToggleListener uses, so the next toggle opens the box again.
            activity.commentLayout.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.sayIcon.getLayoutParams();
            params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            params.bottomMargin = DensityUtils.dpToPx(activity.getApplicationContext(), activity.margin);
            params.rightMargin = DensityUtils.dpToPx(activity.getApplicationContext(), activity.margin);
            activity.sayIcon.setLayoutParams(params);
        } else if (resCode != null && resCode.equals("1")) {
            String errMessage = (String) response.get("errorMessage");
            if (errMessage != null) {
                activity.showToast(errMessage);
            } else {
                activity.showToast("评论发送失败！");
            }
        } else {
            activity.showToast("评论发送失败！");
        }
    }

    @Override
    public void onError(Exception ex) {
        // Same cleanup as the success path, so a failed request does not leave the button disabled
        // or the dialog showing.
        activity.sendButton.setEnabled(true);
        activity.dialogHelper.dismiss();
        activity.showToast("评论发送失败！");
    }
}
