/*
 * Handles the usage-time reply for the main activity: on success it keeps the reply's sign value
 * in MyApplication.currentPhoneNumber and records the current time as the start time in the
 * count.use.time preferences.
 */
package com.jalmedex.activity;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalmedex.MyApplication;
import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.Logger;

import java.util.Date;
import java.util.Map;

class UseTimeCallback implements ResultCallback<Map<String, Object>> {

	UseTimeCallback(WeiPaintActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final Exception e) {
		Logger.error("lookGetPicsData", "Exception " + e.toString());
	}

	@Override
	public void onSuccess(final Map<String, Object> result) {
		String resultCode = (String)result.get("responseCode");
		if (resultCode != null &&
			resultCode.equals("0")) {
			MyApplication.currentPhoneNumber = (String)result.get("sign");
			Logger.debug("时间统计返回：", "" + result);
			Logger.debug("时间统计返回：", MyApplication.currentPhoneNumber + "");
			SharedPreferences preferences = activity.getApplicationContext()
					    .getSharedPreferences("count.use.time", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = preferences.edit();
			// The start time is formatted with the activity's shared dateFormat, so readers of
			// this key must parse it with the same pattern.
			String startTime = WeiPaintActivity.dateFormat.format(new Date());
			editor.putString("count.use.time.start.time", startTime);
			// commit writes synchronously; other codes, including "1", change nothing.
			editor.commit();
		} else if (resultCode != null &&
				   resultCode.equals("1")) {
		}
	}

	final WeiPaintActivity activity;
}
