/*
 * Posts a JSON string to a URL on a background thread, appending user id, getImei value, a
 * signature and the app version as query parameters, and parses the reply into a map. On the UI
 * thread a null result shows a failure toast and calls onError; otherwise onSuccess. The callback
 * must be set before execute.
 */
package com.jalmedex.net.task;

import android.os.AsyncTask;
import android.widget.Toast;

import com.jalmedex.MyApplication;
import com.jalmedex.util.ChannelUtils;
import com.jalmedex.util.Logger;
import com.jalmedex.util.SignUtil;

import java.util.Map;

/**
 * 加载json数据
 * 
 */
public class HttpMapTask extends AsyncTask<String, Integer, Map<String, Object>> {

	private ResultCallback<Map<String, Object>> callback;

	@Override
	protected Map<String, Object> doInBackground(String... params) {
		return computeResult(params);
	}

	@Override
	protected void onPostExecute(Map<String, Object> data) {
		showResult(data);
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		updateProgress(progress);
	}

	protected Map<String, Object> computeResult(String... params) {
		String userId = MyApplication.getInstance().getUserInfo() != null ? MyApplication.getInstance().getUserInfo().getUserId() : "";
		String jsonStr = params[1];
		// params[0] must already hold a query string, since parameters are appended with &;
		// params[1] is the body, and the signature covers the current phone number concatenated
		// with that body.
		String url = params[0] + "&userid=" + userId + "&i=" + MyApplication.getInstance().getImei() + "&sign=" + SignUtil.sign(MyApplication.currentPhoneNumber + jsonStr) + "&v=" + ChannelUtils.getVersionName(MyApplication.getInstance().getApplicationContext());
		Logger.debug("HttpConnectionAsyncTask", "params.url = " + url);
		Logger.debug("HttpConnectionAsyncTask", "params.jsonStr = " + jsonStr);
		final String json = HttpUtil.httpPostJson(url, jsonStr);
		// httpPostJson returns null only when an exception occurs; a non-200 reply gives an empty
		// string, which parses to an empty map and reaches onSuccess.
		return json != null ? HttpUtil.parseJsonToMap(json) : null;
	}

	protected void showResult(Map<String, Object> data) {
		if(data == null){
			Toast.makeText(MyApplication.getInstance().getApplicationContext(), "网络异常，数据更新失败！", Toast.LENGTH_SHORT).show();
			callback.onError(new Exception());
		}else{
			callback.onSuccess(data);
		}
	}

	@Override
	protected void onPreExecute() {
		Logger.debug("TODO","to be continue...");
	}

	protected void updateProgress(Integer... progress) {
		Logger.debug("TODO","to be continue...");
	}

	public ResultCallback<Map<String, Object>> getCallback() {
		return callback;
	}

	public void setCallback(ResultCallback<Map<String, Object>> callback) {
		this.callback = callback;
	}
}
