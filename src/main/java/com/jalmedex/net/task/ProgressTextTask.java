/*
 * Runs a GET on a background thread, reports progress into a ProgressBar and writes status text
 * into a TextView before and after. The result reaches the callback on the UI thread, so the
 * callback must be set before execute.
 */
package com.jalmedex.net.task;

import android.os.AsyncTask;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 异步线程进度
 */
public class ProgressTextTask extends AsyncTask<String, Integer, String> {

	private TextView textView;

	private ProgressBar progressBar;

	private ResultCallback<String> callback;

	@Override
	protected String doInBackground(String... params) {
		return computeResult(params);
	}

	@Override
	protected void onPostExecute(String data) {
		showResult(data);
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		updateProgress(progress);
	}

	public ProgressTextTask(TextView textView, ProgressBar progressBar){
		this.textView = textView;
		this.progressBar = progressBar;
	}

	/**
	 * 执行任务
	 */
	protected String computeResult(String... params) {
		// The first argument is the URL.
		String url = params[0];
		String jsondata = null;
		// The request is issued ten times, publishing 10, 20 and so on up to 100 after each; only
		// the last response is returned.
		for (int i = 10; i <= 100; i += 10) {
			jsondata = HttpUtil.httpGet(url);
			publishProgress(i);
		}
		return jsondata;
	}

	/**
	 * 显示运行结果
	 */
	protected void showResult(String data) {
		// The text is set before the null check, so a null result is shown with the word null
		// appended.
		textView.setText("异步操作执行结束" + data);
		if (data == null) {
			callback.onError(new Exception());
		} else {
			callback.onSuccess(data);
		}
	}

	@Override
	/**
	 * 体现在执行AsyncTask的时候
	 */
	protected void onPreExecute() {
		textView.setText("开始执行异步线程");
	}

	/**
	 * 在doInBackground()中调用publishProgress()
	 * 可在界面上显示任务进度
	 */
	protected void updateProgress(Integer... progress) {
		progressBar.setProgress(progress[0]);
	}

	public ResultCallback<String> getCallback() {
		return callback;
	}

	public void setCallback(ResultCallback<String> callback) {
		this.callback = callback;
	}
}
