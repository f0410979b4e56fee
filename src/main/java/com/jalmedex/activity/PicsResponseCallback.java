/*
 * Handles the picture request result for the paint activity by branching on the "responseCode"
 * string. "0" shows the slides, any other code is only logged, and a missing code shows a
 * network-error dialog. Failures reported through onError are only logged.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;

import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.Logger;

import java.util.Map;

/**
 * 获取图片请求的响应
 */
class PicsResponseCallback implements ResultCallback<Map<String, Object>> {
    final WeiPaintActivity activity;
    PicsResponseCallback(WeiPaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, Object> resultDoc) {

        String responseCode = (String) resultDoc.get("responseCode");
        // Each branch checks for null before comparing, so a map without the key falls through to
        // the dialog branch.
        if (responseCode != null && responseCode.equals("0")) {
            // 请求成功，数据存在
            activity.showPictureSlides(resultDoc);
        } else if (responseCode != null
                && responseCode.equals("1")) {
            Logger.info("lookGetPicsData", "responseCode = 1");
        } else if (responseCode != null) {
            Logger.info("lookGetPicsData", "responseCode = " + responseCode.toString());
        } else {
            // The dialog's confirm button is handled by PicsDialogClickListener, which is built
            // from this callback.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setMessage("网络异常");
            alertDialogBuilder.setPositiveButton("确定", new PicsDialogClickListener(this));
            alertDialogBuilder.create().show();
            Logger.info("lookGetPicsData", "responseCode is null ");
        }
    }

    @Override
    public void onError(Exception e) {
        Logger.error("lookGetPicsData", "Exception " + e.toString());
    }
}
