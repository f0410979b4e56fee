/*
 * Click handler for the feedback submit button. It reads the activity's opinion text and rejects
 * empty input with a toast. Otherwise it asks for confirmation in a dialog whose yes and no
 * buttons get their own listeners built from this one.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.jalmedex.util.Logger;

class FeedbackSubmitClickListener implements View.OnClickListener{

    final FeedBackActivity activity;

    FeedbackSubmitClickListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty feedback only shows a toast. Non-empty text first asks for confirmation, with
     * FeedbackConfirmListener on yes and FeedbackCancelListener on no.
     */
    @Override
    public void onClick(View v) {
        // Logs whether the text is empty as "true" or "false"; the same check is repeated below to
        // choose the branch.
        Logger.debug("opinion", TextUtils.isEmpty(activity.opinionText.getText()) + "");
        if (TextUtils.isEmpty(activity.opinionText.getText())) {
            activity.showToast("意见不能为空");
        } else {

            new AlertDialog.Builder(activity)
                    .setMessage("是否提交反馈信息？")
                    .setPositiveButton(
                            "是",
                            new FeedbackConfirmListener(this))
                    .setNegativeButton(
                            "否",
                            new FeedbackCancelListener(this)).show();
        }
    }
}
