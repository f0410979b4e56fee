/*
 * Uploads form fields and files through HttpUtil.uploadFile on a background thread and parses the
 * JSON reply into a map for the callback. URL, fields and files come from the setters, not from
 * execute's arguments, which computeResult ignores; url, files and callback must be set before
 * execute.
 */
package com.jalmedex.net.task;

import android.os.AsyncTask;

import com.jalmedex.util.Logger;

import java.util.Map;

public class UploadTask extends AsyncTask<String, Integer, Map<String, Object>> {

	private String url;

	private Map<String, String> params;

	private Map<String, String> files;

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
		final String json = HttpUtil.uploadFile(url, this.params, this.files);
		// A null reply, from a failed request or a missing file, goes to onError; a reply that is
		// not a JSON object parses to an empty map and goes to onSuccess.
		return json != null ? HttpUtil.parseJsonToMap(json) : null;
	}

	protected void showResult(Map<String, Object> data) {
		if(data == null){
			callback.onError(new Exception());
		}else{
			callback.onSuccess(data);
		}
	}

	@Override
	protected void onPreExecute() {
		Logger.debug("TODO", "to be continue...");
	}

	protected void updateProgress(Integer... progress) {
		Logger.debug("TODO", "to be continue...");
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public Map<String, String> getParams() {
		return params;
	}

	public void setParams(Map<String, String> params) {
		this.params = params;
	}

	public Map<String, String> getFiles() {
		return files;
	}

	public void setFiles(Map<String, String> files) {
		this.files = files;
	}

	public ResultCallback<Map<String, Object>> getCallback() {
		return callback;
	}

	public void setCallback(ResultCallback<Map<String, Object>> callback) {
		this.callback = callback;
	}

}
