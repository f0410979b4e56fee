/*
 * Handles the splash screen's picture request: on code 0 with a non-empty picture list it loads
 * the first picture's URL into the activity's background image through xUtils BitmapUtils; on a
 * network error it shows a short toast.
 */
package com.jalmedex.activity;

import android.widget.Toast;

import com.jalmedex.MyApplication;
import com.jalmedex.net.task.ResultCallback;
import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.Map;

class StartAdCallback implements ResultCallback<Map<String, Object>> {

	final StartActivity activity;
	
	StartAdCallback(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(Exception error) {
		Toast.makeText(MyApplication.getInstance().getApplicationContext(), "aaaa", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Map<String, Object> result) {
		System.out.println("###############"+result);
		String responseCode = (String) result.get("responseCode");
		ArrayList<Object> firstPicList = (ArrayList<Object>) result.get("firstPicList");
		// Any other reply, including code 1 or an empty list, leaves the background unchanged.
		if(responseCode!=null&&responseCode.equals("0")&&firstPicList!=null&&!firstPicList.isEmpty()) {
			// Each list entry is a map, and only its picUrl is used.
			Map<String, Object> firstPicObj = (Map<String, Object>)firstPicList.get(0);
			String picUrl = (String) firstPicObj.get("picUrl");
			// load the first picture into the background image
			new BitmapUtils(activity).display(activity.backgroundImage, picUrl);
		} else if(responseCode!=null&&responseCode.equals("1")) {	
		}
	}
}
