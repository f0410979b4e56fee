/*
 * Static HTTP helpers over HttpURLConnection: a GET and a JSON POST that return the body as one
 * string, a GET that streams a response to a file, a multipart form upload, and a recursive
 * JSON-to-map conversion. Each request method opens its own connection, closes streams and
 * disconnects in finally, and logs or swallows failures instead of throwing. Callers tell failure
 * apart through null or empty results.
 */
package com.jalmedex.net.task;

import com.jalmedex.util.Logger;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpUtil {
	
	/**
	 * Returns the body with line breaks removed, an empty string for any non-200 status, and null
	 * if an exception occurs first; exceptions in the request are swallowed without logging.
	 */
	public static String httpGet(String url){
		URL requestUrl;
		StringBuffer jsondata = new StringBuffer();
		HttpURLConnection conn = null;
		BufferedReader rd = null;
		String response = null;
		try {
			
			requestUrl = new URL(url);
			Logger.info("http", "GET strUrl : " + url);
			conn = (HttpURLConnection) requestUrl.openConnection();
			conn.setReadTimeout(30000);
			conn.setConnectTimeout(30000);
			conn.setRequestMethod("GET");
			conn.connect();
			if(conn.getResponseCode() == HttpURLConnection.HTTP_OK){
				rd = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
				String line = null;
				while ((line = rd.readLine()) != null) {
					jsondata.append(line);
				}
			}
			response = jsondata.toString();
			
		}catch (Exception e) {
		}finally{
			if(rd != null){
				try {
					rd.close();
				}catch (Exception e) {
					Logger.error("http", "httpConnectionGetRequest Exception : " + e.toString());
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
		return response;
	}
	
	
	/**
	 * Sends json as the request body and returns the reply as httpGet does: lines concatenated,
	 * empty on non-200, null when an exception is logged.
	 */
	public static String httpPostJson(String url, String json) {
		URL requestUrl;
		StringBuffer jsondata = new StringBuffer();
		HttpURLConnection conn = null;
		BufferedReader rd = null;
		OutputStreamWriter wr = null;
		String response = null;
		try {
			requestUrl = new URL(url);
			Logger.debug("http", "download POST url -> " + url);
			conn = (HttpURLConnection) requestUrl.openConnection();
			Logger.debug("http", "open http Connection");
			conn.setReadTimeout(30000);
			conn.setConnectTimeout(30000);
			conn.setDoInput(true);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("content-type", "text/html");
			conn.setAllowUserInteraction(true);
			conn.setRequestProperty("Accept-Charset", "utf-8");

			conn.connect();
			Logger.debug("http", "===connect===");
			// 发送JSON
			Logger.debug("http", "write the json string to server :\u3000" + json);
			// The body must be written and flushed before getResponseCode, which completes the
			// request and reads the status.
			wr = new OutputStreamWriter(conn.getOutputStream());
			wr.write(json);
			wr.flush();
			String line = null;
			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) { // 200 = success
				Logger.debug("http", "response code : " + conn.getResponseCode());
				rd = new BufferedReader(new InputStreamReader(conn.getInputStream(),
						"utf-8"));
				while ((line = rd.readLine()) != null) {
					jsondata.append(line);
				}
			}
			response = jsondata.toString();
			Logger.debug("http", "response : " + response);

		} catch (Exception e) {
			Logger.error("http", "Exception : " + e.toString());
		} finally {
			if (wr != null) {
				try {
					wr.close();
				} catch (Exception e) {
					Logger.error("http", "Close wr file Exception : " + e.toString());
				}
			}
			if (rd != null) {
				try {
					rd.close();
				} catch (Exception e) {
					Logger.error("http", "Close rd file Exception : " + e.toString());
				}
			}
			if (conn != null) {
				conn.disconnect();
				Logger.debug("http", "===disconnect===");
			}

		}
		return response;
	}

	/**
	 * Streams a GET response to savePath in 1024-byte chunks; a non-200 status returns before the
	 * file is opened, and finally still disconnects. Nothing reports the outcome to the caller,
	 * and an exception mid-copy leaves whatever was already written.
	 */
	public static void downloadFile(String strUrl, String savePath) {
		Logger.debug("http", "downloadFile strUrl:" + strUrl);
		Logger.debug("http", "downloadFile savePath:" + savePath);
		URL url = null;
		InputStream is = null;
		FileOutputStream fos = null;
		HttpURLConnection conn = null;
		try {
			url = new URL(strUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(30000);
			conn.setConnectTimeout(30000);
			conn.setRequestMethod("GET");
			conn.connect();
			int code = conn.getResponseCode();
			if(code != HttpURLConnection.HTTP_OK){
				return;
			}
			is = conn.getInputStream();
			// Opening the stream replaces any existing file at savePath.
			fos = new FileOutputStream(savePath);
			byte[] buffer = new byte[1024];
			int ch = 0;
			while ((ch = is.read(buffer)) != -1) {
				fos.write(buffer, 0, ch);// 将获取到的流写入文件中
			}
			fos.flush();// 刷新缓冲区
		} catch (Exception e) {
			Logger.error("http", "Exception : " + e.toString());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (Exception e) {
					Logger.error("http", "Exception : " + e.toString());
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (Exception e) {
					Logger.error("http", "Exception : " + e.toString());
				}
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * android上传文件到服务器
	 * 
	 * @param strUrl
	 *            请求的url
	 * @param params
	 *            表单字段
	 * @param files
	 *            需要上传的文件，字段名到文件路径
	 * @return 返回响应的内容
	 */
	public static String uploadFile(String strUrl, Map<String, String> params, Map<String, String> files) {
		String response = null;
		StringBuffer content = new StringBuffer();
		// A random UUID as boundary makes it unlikely to occur inside field values or file bytes.
		String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成
		String PREFIX = "--", LINE_END = "\r\n";
		Logger.debug("http", "uploadFile strUrl:" + strUrl);
		HttpURLConnection conn = null;
		try {
			URL url = new URL(strUrl);
			conn = (HttpURLConnection) url.openConnection();
			// Timeouts here are 10 seconds, against 30 seconds in the other requests.
			conn.setReadTimeout(10000);
			conn.setConnectTimeout(10000);
			conn.setDoInput(true); // 允许输入流
			conn.setDoOutput(true); // 允许输出流
			conn.setUseCaches(false);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Charset", "utf-8"); 
			conn.setRequestProperty("Accept-Charset", "utf-8");
			conn.setRequestProperty("connection", "keep-alive");
			conn.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)"); 
			conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
			// 首先组拼文本类型的参数
			DataOutputStream outStream = new DataOutputStream(conn.getOutputStream());

			if (params != null && params.size() > 0) {
				for (Iterator<String> iter = params.keySet().iterator(); iter.hasNext();) {
					StringBuffer sb = new StringBuffer();
					String name = iter.next();
					String value = params.get(name);
					// Each text field is one part: --boundary, a Content-Disposition line naming
					// the field, a blank line, then the value and CRLF.
					sb.append(PREFIX).append(BOUNDARY).append(LINE_END);
					sb.append("Content-Disposition: form-data; name=\"").append(name).append("\"").append(LINE_END)
							.append(LINE_END);
					sb.append(value).append(LINE_END);
					// getBytes uses the platform default charset, so non-ASCII names and values
					// follow that setting.
					outStream.write(sb.toString().getBytes());// 发送表单字段数据
				}
			}

			// 发送文件数据
			for (Iterator<Map.Entry<String, String>> iterator = files.entrySet().iterator(); iterator.hasNext();) {
				StringBuffer sb = new StringBuffer();
				Map.Entry<String, String> element = iterator.next();
				String keyName = element.getKey().toString();
				File file = new File(element.getValue().toString());
				
				// A path that does not exist abandons the upload and returns null after earlier
				// parts were already written; finally still disconnects.
				if (file != null && file.exists()) {
					sb.append(PREFIX).append(BOUNDARY).append(LINE_END);
					sb.append(
							"Content-Disposition:form-data; name=\"" + keyName + "\"; filename=\"" + file.getName() + "\"" + LINE_END);
					sb.append("Content-Type:application/octet-stream").append(LINE_END);
					sb.append(LINE_END);
					outStream.write(sb.toString().getBytes());
					// File bytes go out in 1024-byte chunks, the file stream is closed even if a
					// read fails, and a CRLF then ends the part.
					InputStream is = new FileInputStream(file);
					try {
						byte[] buffer = new byte[1024];
						int len = 0;
						while ((len = is.read(buffer)) != -1) {
							outStream.write(buffer, 0, len);
						}
					} finally {
						is.close();
					}
					outStream.write(LINE_END.getBytes());
				}else{
					return null;
				}
			}

			// 请求结束标志
			byte[] endData = (PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes();
			// The closing delimiter --boundary-- followed by CRLF ends the multipart body.
			outStream.write(endData);
			outStream.flush();
			outStream.close();
			// 读取响应内容
			BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"));
			String line = null;
			// No status check precedes the read, so an error status makes getInputStream throw and
			// the method returns null.
			while ((line = br.readLine()) != null) {
				content.append(line);
			}
			br.close();
			response = content.toString();
		} catch (Exception e) {
			Logger.error("http", "Exception : " + e.toString());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		return response;
	}

	/**
	 * 递归解析json
	 * */
	public static Map<String, Object> parseJsonToMap(String json) {
		// A map is returned even on failure: invalid JSON, including an empty string, gives an
		// empty map, and an error mid-loop keeps the keys added so far.
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			Iterator<String> keys = jsonObject.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				Object value = jsonObject.get(key);
				// Arrays become lists of maps; every element must itself be an object, so an array
				// of numbers or strings throws at getJSONObject and ends the parse.
				if (value instanceof JSONArray) {
					List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
					for (int i = 0, size = ((JSONArray) value).length(); i < size; i++) {
						JSONObject jo = ((JSONArray) value).getJSONObject(i);
						list.add(parseJsonToMap(jo.toString()));
						Logger.debug("parseJson2Map", "json : " + jo.toString());
					}
					map.put(key, list);
					Logger.debug("parseJson2Map", "key : " + key.toString());
					Logger.debug("parseJson2Map", "list : " + list.toString());
				} else if (value instanceof JSONObject) {
					// Nested objects recurse through their string form; e.g. {"a":{"b":1}} gives a
					// map whose a entry is a map holding b mapped to 1.
					map.put(key, parseJsonToMap(value.toString()));
					Logger.debug("parseJson2Map", "key : " + key.toString());
					Logger.debug("parseJson2Map", "value : " + value.toString());
				} else {
					// Scalars are stored as org.json returns them, including JSONObject.NULL for a
					// JSON null.
					map.put(key, value);
					Logger.debug("parseJson2Map", "key : " + key.toString());
					Logger.debug("parseJson2Map", "value : " + value.toString());
				}
			}
		} catch (Exception e) {
			Logger.error("http", "Exception : " + e.toString());
		}
		return map;
	}
	
}
