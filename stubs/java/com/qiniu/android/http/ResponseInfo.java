// Stand-in for Qiniu's ResponseInfo.
package com.qiniu.android.http;

public class ResponseInfo {

	/** Status of a request that got no HTTP answer. */
	public static final int NETWORK_ERROR = -1;

	public final int statusCode;
	public final String reqId;
	public final String error;

	public ResponseInfo(int statusCode, String reqId, String error) {
		this.statusCode = statusCode;
		this.reqId = reqId;
		this.error = error;
	}

	/** Status 200 with a JSON answer from an upload host (it sends X-Reqid). */
	public boolean isOK() {
		return statusCode == 200 && error == null && reqId != null;
	}

	@Override
	public String toString() {
		return "{ResponseInfo:status:" + statusCode + ", reqId:" + reqId + ", error:" + error + "}";
	}
}
