/*
 * Map result listener for the playing screen. It reads "responseCode" and compares it with "0" and
 * "1", doing nothing in either case or on error.
 */
package com.jalmedex.activity;

import java.util.Map;

import com.jalmedex.net.task.ResultCallback;

/**
 * Map HTTP返回监听器
 */
class MapResultCallback implements ResultCallback<Map<String,Object>> {

    final WeiListenPlayingActivity activity;

    MapResultCallback(WeiListenPlayingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String,Object> result) {
        // A missing code yields null, which the null checks route past both branches.
        String responseCode = (String)result.get("responseCode");
        if(responseCode != null && responseCode.equals("0")){
        }
        else if(responseCode != null && responseCode.equals("1")){
        }
    }
    @Override
    public void onError(Exception e) {

    }
}
