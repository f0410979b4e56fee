/*
 * Receives the upload library's completion result and turns it into one Message on the uploader's
 * handler, with Bundle flags that tell the outcome.
 */
package com.jalmedex.util;

import android.os.Bundle;
import android.os.Message;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONException;
import org.json.JSONObject;

class QiniuUploadListener implements UpCompletionHandler {
	final QiniuUploader uploader;

	QiniuUploadListener(QiniuUploader uploader) {
		this.uploader = uploader;
	}

	@Override
	public void complete(String key, ResponseInfo info, JSONObject res) {
		Message message = new Message();
		Bundle bundle = new Bundle();

		try {
			// The flags combine as follows: qiniuOk with serverOk and uploadFile when responseCode
			// is "0", qiniuOk with serverNo and errorMessage when it is "1", and qiniuOk alone for
			// other codes.
			if (info.isOK()) {
				// 上传成功
				Logger.debug("QiNiu--", "上传成功");
				bundle.putBoolean("qiniuOk", true);
				// get throws JSONException when the field is missing, and the catch below reports
				// that as a server failure.
				String responseCode = (String) res.get("responseCode");
				if (responseCode != null && responseCode.equals("0")) {
					// 请我们自己服务器成功
					Logger.debug("QiNiu--", "服务器成功");
					bundle.putString("uploadFile",
							(String) res.opt("userPicURL"));
					bundle.putBoolean("serverOk", true);

				}
				else if (responseCode != null && responseCode.equals("1")) {
					// 请我们自己服务器失败
					bundle.putBoolean("serverNo", true);
					bundle.putString("errorMessage",
							(String) res.get("errorMessage"));

					Logger.verbose("errorMessage",
							(String) res.get("errorMessage"));
				}

				// The message is sent only after all JSON reads succeed, so a JSON failure never
				// produces two messages.
				message.setData(bundle);
				uploader.handler.sendMessage(message);

				Logger.info(
						"qiniu:",
						info.isOK() + ",\r\n" + key + ",\r\n " + info + ",\r\n "
								+ res);

			} else {
				// 上传失败
				bundle.putBoolean("qiniuNo", true);
				// A failed transfer sends qiniuNo without reading res.
				bundle.putString("errorMessage", "数据或网络异常，上传失败");

				message.setData(bundle);
				uploader.handler.sendMessage(message);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// 回复缺少字段：按失败通知
			bundle.putBoolean("serverNo", true);
			bundle.putString("errorMessage", "数据或网络异常，上传失败");
			message.setData(bundle);
			uploader.handler.sendMessage(message);
		}

	}

}
