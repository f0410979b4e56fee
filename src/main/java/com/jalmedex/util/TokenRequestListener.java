/*
 * Handles the token request's reply: a responseCode of "0" with a non-empty token starts the file
 * upload, and every other reply becomes a failure message.
 */
package com.jalmedex.util;

import android.os.Bundle;
import android.os.Message;

import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class TokenRequestListener implements ResultCallback<Map<String, Object>> {
	final QiniuUploader uploader;

	TokenRequestListener(QiniuUploader uploader) {
		this.uploader = uploader;
	}
	@Override
	public void onSuccess(Map<String, Object> result) {

		String responseCode = (String) result.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {
			String token = (String) result.get("token");
			if (token != null && token.length() > 0) {
				Logger.debug("QiNiu--", "得到token");
				uploader.uploadFile(token);
				return;
			}
		} else if (responseCode != null && responseCode.equals("1")) {

		}
		// 拒绝、空token或无法识别的回复：上传失败
		onError(null);
	}

	@Override
	public void onError(Exception e) {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putBoolean("qiniuNo", true);
		bundle.putString("errorMessage", "数据或网络异常，上传失败");
		message.setData(bundle);
		// Sends the same qiniuNo message that QiniuUploadListener uses for a failed transfer; the
		// exception itself is not passed on.
		uploader.handler.sendMessage(message);
	}
}
