package com.jalmedex.util;

import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class TokenRequestListener implements ResultCallback<Map<String, Object>> {
	final QiniuUploader uploader;

	TokenRequestListener(QiniuUploader uploader) {
		this.uploader = uploader;
	}
	@Override
	public void onSuccess(Map<String, Object> result) {

		String responseCodeToken = (String) result.get("responseCode");
		if (responseCodeToken != null && responseCodeToken.equals("0")) {
			String token = (String) result.get("token");
			if (token != null && token.length() > 0) {
				Logger.debug("QiNiu--", "得到token");
				uploader.uploadFile(token);
			}
		} else if (responseCodeToken != null && responseCodeToken.equals("1")) {

		}
	}

	@Override
	public void onError(Exception e) {

	}
}
