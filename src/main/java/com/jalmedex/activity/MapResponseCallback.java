/*
 * Receives a map result for the playing screen and reads its "responseCode" as a String. The "0"
 * and "1" branches and onError perform no action.
 */
package com.jalmedex.activity;

import java.util.Map;

import com.jalmedex.net.task.ResultCallback;

/**
 * 请求返回监听器
 */
class MapResponseCallback implements ResultCallback<Map<String,Object>> {

    final WeiListenPlayingActivity activity;

    MapResponseCallback(WeiListenPlayingActivity activity) {
        this.activity = activity;
    }

    /**
     * 请求返回消息
     * @param result 请求返回结果
     */
    @Override
    public void onSuccess(Map<String,Object> result) {
        // The value is cast directly, so a non-String entry throws ClassCastException. A missing
        // key gives null, which matches neither branch.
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
