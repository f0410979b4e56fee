/*
 * Logs the response body of a start-screen request on success, ignoring start, progress and
 * failure events, so a failed request leaves the screen as it is.
 */
package com.jalmedex.activity;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

// xUtils request callback
class StartRequestCallback extends RequestCallBack<String> {

	final StartActivity activity;
	
	StartRequestCallback(StartActivity activity) {
		this.activity = activity;
	}

	@Override  
    public void onStart() {  
		
    }  

	@Override  
    public void onLoading(long total, long current, boolean isUploading) {  
		
    }  
	
    @Override  
    public void onSuccess(ResponseInfo<String> responseInfo) {  
        // Appending an empty string turns a null result into the text "null" for the log.
        Log.d("xUtils请求数据：", responseInfo.result+"");
    }  

    @Override  
    public void onFailure(HttpException error, String msg) {  

    }  		
}
