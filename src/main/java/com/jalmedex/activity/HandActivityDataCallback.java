/*
 * Turns the activity-list reply for LittleFriendsCircleHandActivity into ActivityItem objects and
 * hands them to that screen's adapter. On code "0", every map in activityList becomes one item,
 * the adapter's contents are replaced and the list is redrawn. A missing activityList shows a
 * fixed notice instead. Other codes and request exceptions are only logged under the "getdata"
 * tag, and the list stays unchanged.
 */
package com.jalmedex.activity;

import com.jalmedex.model.ActivityItem;
import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.Logger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class HandActivityDataCallback implements ResultCallback<Map<String, Object>> {

	private final LittleFriendsCircleHandActivity activity;
	
	HandActivityDataCallback(LittleFriendsCircleHandActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onSuccess(Map<String, Object> result) {
		String responseCode = (String)result.get("responseCode");
		if(responseCode != null && responseCode.equals("0")){
			// A fresh list is built on each reply, so the adapter's earlier contents are replaced
			// rather than appended to.
			List<ActivityItem> items = new ArrayList<ActivityItem>();
			List<Map<String,String>> activityList = (List<Map<String,String>>)result.get("activityList");
			if (activityList != null){

				int activityCount = activityList.size();
				for (int i = 0;i< activityCount;i++){
					ActivityItem elem = new ActivityItem();
					Map<String,String> item = activityList.get(i);
					String activityDESC = item.get("activityDESC");
					String activityID = item.get("activityID");
					String activityName = item.get("activityName");
					String activityPicURL = item.get("activityPicURL");
					String activityTime = item.get("activityTime");
					elem.setId(activityID);
					elem.setTime(activityTime);
					// A key absent from the row map leaves the matching item field null rather
					// than raising an error.
					elem.setDetailUrl(item.get("detailURL"));
					elem.setSign(item.get("sign"));
					elem.setPicUrl(activityPicURL);
					elem.setName(activityName);
					elem.setDesc(activityDESC);
					items.add(elem);
				}
				activity.adapter.setItems(items);
				// Without this call the bound list view keeps drawing the old rows.
				activity.adapter.notifyDataSetChanged();
			} else {
				activity.showToast("\u5f53\u524d\u6ca1\u6709\u624b\u62c9\u624b\u6d3b\u52a8\uff0c\u8bf7\u7a0d\u540e\u518d\u6765\u54e6\uff5e");
			}
		} else if(responseCode != null && responseCode.equals("1")){
			Logger.info("getdata", "responseCode = 1");
		} else if (responseCode == null){
			Logger.info("getdata", "responseCode is null ");
		} else {
			Logger.info("getdata", "responseCode = "+responseCode.toString());
		}
	}

	@Override
	public void onError(Exception exception) {
		Logger.error("getdata", "Exception "+exception.toString());
	}
}
