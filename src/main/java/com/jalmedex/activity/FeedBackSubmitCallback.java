package com.jalmedex.activity;

import java.util.Map;

import com.jalmedex.net.task.ResultCallback;

/**
 * Shows the outcome of submitting feedback.
 */
class FeedBackSubmitCallback implements ResultCallback<Map<String, Object>> {
    final FeedBackActivity activity;

    FeedBackSubmitCallback(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, Object> result) {
        String rspCode = (String) result.get("responseCode");
        if (rspCode != null && rspCode.equals("0")) {
            activity.showToast("意见提交成功！");
            activity.finish();
        } else if (rspCode != null && rspCode.equals("1")) {
            String errMessage = (String) result.get("errorMessage");
            activity.showToast(errMessage);
        } else {
            activity.showToast((String) result.get("errorMessage"));
        }
    }

    @Override
    public void onError(Exception ex) {
        activity.showToast("网络异常，意见提交失败！");
    }


}
