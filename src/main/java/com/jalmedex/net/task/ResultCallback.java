package com.jalmedex.net.task;

/**
 * The tasks call this from onPostExecute on the UI thread.
 */
public interface ResultCallback<E> {

	/** 访问成功的回调 */
	public void onSuccess(E result);

	/** 访问失败的回调 */
	public void onError(Exception e);

}
