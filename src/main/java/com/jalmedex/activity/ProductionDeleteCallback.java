/*
 * Handles the server reply to a delete request for the picture book shown in
 * WeiPaintSongDetailActivity. onSuccess reads responseCode from the reply map and picks one of
 * three outcomes: close the screen, show the server's errorMessage, or show a fixed failure toast.
 * onError always shows that same fixed toast.
 */
package com.jalmedex.activity;

import java.util.Map;

import com.jalmedex.net.task.ResultCallback;

/**
 * Result of deleting this picture book. The screen closes only when responseCode is "0".
 */
class ProductionDeleteCallback implements ResultCallback<Map<String, Object>> {
    final WeiPaintSongDetailActivity activity;

    ProductionDeleteCallback(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, Object> result) {
        // The value is cast to String. A missing key gives null, which fails both checks below and
        // ends in the generic failure toast.
        String resCode = (String) result.get("responseCode");
        // The null check comes first, so equals is never called on null. For example, a
        // responseCode of "2" passes neither check and falls to the final else.
        if (resCode != null && resCode.equals("0")) {
            // The toast is shown after finish(), using the closing activity.
            activity.finish();
            activity.showToast("删除绘本成功！");
        } else if (resCode != null && resCode.equals("1")) {
            // Code "1" shows the server's errorMessage when there is one. Every other outcome
            // shows the generic failure text.
            String errMessage = (String) result.get("errorMessage");
            // With code "1" but no errorMessage key, the fixed failure text is shown instead.
            if (errMessage != null) {
                activity.showToast(errMessage);
            } else {
                activity.showToast("删除绘本失败！");
            }
        } else {
            activity.showToast("删除绘本失败！");
        }

    }

    @Override
    public void onError(Exception e) {
        // An exception during the request gives the same text as a failed reply, so the user sees
        // no difference between the two.
        activity.showToast("删除绘本失败！");
    }
}
