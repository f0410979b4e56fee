/*
 * Appends one page of the activity-list reply to LittleFriendsCircleActivity and tells its
 * load-more list whether more pages may follow. On code "0", each map in activityList becomes an
 * ActivityItem. The items are added to the activity's shared items list, which is then handed to
 * the adapter and redrawn. A page of 10 or more advances the activity's page counter and keeps
 * loading enabled. A shorter or empty page turns loading off.
 */
package com.jalmedex.activity;

import com.jalmedex.model.ActivityItem;
import com.jalmedex.net.task.ResultCallback;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LittleFriendsCircleDataCallback implements ResultCallback<Map<String, Object>> {

	private final LittleFriendsCircleActivity activity;
	
	LittleFriendsCircleDataCallback(LittleFriendsCircleActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Map<String, Object> result) {
		String responseCode = (String)result.get("responseCode");
		if(responseCode != null && responseCode.equals("0")){
			List<Map<String,String>> activityList = (List<Map<String,String>>)result.get("activityList");
			if (activityList == null){
				// A missing activityList leaves loading enabled, unlike an empty list, which turns
				// it off.
				activity.listView.setHasMore(true);
			} else if (activityList.size() > 0){
				List<ActivityItem> activities = new ArrayList<ActivityItem>();
				int activityCount = activityList.size();
				for (int i = 0;i< activityCount;i++){					 
					Map<String,String> item = activityList.get(i);
					String activityDESC = item.get("activityDESC");
					String activityID = item.get("activityID");
					String activityName = item.get("activityName");
					String activityPicURL = item.get("activityPicURL");
					String activityTime = item.get("activityTime");
					String activityType = item.get("activityType");
					String sign = item.get("sign");
					String detailURL = item.get("detailURL");
					ActivityItem elem = new ActivityItem();					
					elem.setId(activityID);
					elem.setType(activityType);
					elem.setTime(activityTime);
					elem.setPicUrl(activityPicURL);
					elem.setName(activityName);
					elem.setDesc(activityDESC);
					elem.setSign(sign);
					elem.setDetailUrl(detailURL);
					activities.add(elem);				
				}
				
				// Appending keeps earlier pages: a first page of 10 followed by a second page of 4
				// leaves 14 items, with loading off.
				activity.items.addAll(activities);
				activity.adapter.setItems(activity.items);
				activity.adapter.notifyDataSetChanged();
				boolean hasMore;
				// a full page of 10 means more may follow
				if(activityCount >= 10){
					hasMore = true;
					activity.page = activity.page + 1;
				} else {
					hasMore = false;					
				}
				activity.listView.setHasMore(hasMore);
			} else {
				activity.listView.setHasMore(false);
			}
		} else if(responseCode != null){
			responseCode.equals("1");
		}
	}

	@Override
	public void onError(Exception exception) {
		
	}
	
}
