/*
 * Uploads a local file in steps: startUpload builds the storage key, then requestToken posts a
 * JSON request to JALMEDEX_ACTION_URL. TokenRequestListener passes the returned token to
 * uploadFile, and QiniuUploadListener reports the result to handler. The key must be built before
 * requestToken runs, because it is sent in the request and reused by the upload.
 */
package com.jalmedex.util;

import android.os.Handler;

import com.jalmedex.net.task.HttpMapTask;
import com.qiniu.android.storage.UploadManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class QiniuUploader {

	private static String CALLBACK_URL = "http://203.0.113.10:80/jalmedex/qiniu";
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	private String bucket;
	private String requestType;
	private String filePath;
	private String key;
	private String userId;

	/**
	 * This is the caller's own map; buildCallbackBody writes into it, so the caller sees the added
	 * entries.
	 */
	Map<String, String> extraParams;

	Handler handler;

	public QiniuUploader(String bucket, String requestType,
			String filePath, Map<String, String> extraParams,
			Handler handler) {
		this.bucket = bucket;
		this.requestType = requestType;
		this.filePath = filePath;
		this.extraParams = extraParams;
		this.handler = handler;
		// extraParams must be non-null; a missing UserID leaves userId null and drops that segment
		// from the key.
		this.userId = extraParams.get("UserID");
	}

	public void startUpload() {
		this.key = buildKey();
		this.requestToken();
	}

	public void uploadFile(String token) {
		Logger.debug("QiNiu--", "请求上传");

		UploadManager uploader = new UploadManager();

		QiniuUploadListener uploadListener = new QiniuUploadListener(this);

		// 用生成的key和服务器返回的凭证开始上传，完成后回调监听器
		uploader.put(filePath, key, token, uploadListener, null);
	}

	/**
	 * 请求token
	 */
	public void requestToken() {
		Logger.debug("QiNiu--", "请求token");
		JSONObject object = new JSONObject();
		try {
			object.put("RequestType", requestType);
			// Each request carries a fresh random UUID and the send time.
			object.put("UUID", UUID.randomUUID().toString());
			object.put("SendTime", DATE_FORMAT.format(new Date()));
			object.put("Bucket", bucket);
			object.put("Key", key);
			object.put("callbackUrl", CALLBACK_URL);
			object.put("callbackBody", buildCallbackBody());
		} catch (Exception e) {
		}

		HttpMapTask task = new HttpMapTask();
		task.setCallback(new TokenRequestListener(this));
		task.execute(Constants.JALMEDEX_ACTION_URL, object.toString());
	}

	/**
	 * 文件上传规则 data/bucket/userId/createdate/uuid.suffix
	 */
	public String buildKey() {
		String key = "data";

		if (bucket != null && !"".equals(bucket)) {
			key += "/" + bucket;
		}
		if (userId != null && !"".equals(userId)) {
			key += "/" + userId;
		}
		String dateStr = new SimpleDateFormat("yyyyMMdd").format(new Date());
		key += "/" + dateStr;
		String uuid = UUID.randomUUID().toString().replace("-", "");
		// Bucket "audio" with userId 42 gives "data/audio/42/<yyyyMMdd>/<32 hex digits>.mp3";
		// empty bucket or userId parts are left out.
		if ("audio".equals(bucket)) {
			key += "/" + uuid + ".mp3";
		} else {
			key += "/" + uuid;
		}

		return key;
	}

	/**
	 * 生成回调内容callbackBody
	 */

	public String buildCallbackBody() {
		// 文件信息
		extraParams.put("Key", "$(key)");
		// These entries overwrite any same-named ones in extraParams with literal "$(...)" strings
		// before the map is serialized to JSON.
		extraParams.put("hash", "$(etag)");
		extraParams.put("Bucket", "$(bucket)");
		extraParams.put("fname", "$(fname)");
		extraParams.put("mimeType", "$(mimeType)");
		extraParams.put("fsize", "$(fsize)");

		// 图片信息
		extraParams.put("width", "$(imageInfo.width)");
		extraParams.put("height", "$(imageInfo.height)");

		// 音频信息
		extraParams.put("duration", "$(avinfo.audio.duration)");
		// AudioURL repeats the key placeholder, and AudioLength repeats the duration one.
		extraParams.put("AudioURL", "$(key)");
		extraParams.put("FieldName", "$(x:nickname)");
		extraParams.put("AudioLength", "$(avinfo.audio.duration)");

		com.google.gson.Gson gson = new com.google.gson.Gson();
		return gson.toJson(extraParams);
	}

}
