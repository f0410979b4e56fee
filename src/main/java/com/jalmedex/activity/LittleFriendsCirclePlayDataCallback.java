/*
 * Fills the play-activity list from a server response. Only a responseCode of "0" is success. Each
 * map in activityList is copied into an ActivityItem (id, time, detail URL, sign, picture, name
 * and description), and the new list replaces the adapter contents. Other codes, a null code and
 * network errors are only logged, so the list stays as it was.
 */
package com.jalmedex.activity;

import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.Logger;
import com.jalmedex.model.ActivityItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LittleFriendsCirclePlayDataCallback implements ResultCallback<Map<String, Object>> {
	final LittleFriendsCirclePlayActivity activity;
	LittleFriendsCirclePlayDataCallback(LittleFriendsCirclePlayActivity activity){
		this.activity=activity;
	}
	@Override
	public void onSuccess(Map<String, Object> result) {
		String responseCode=(String)result.get("responseCode");
		if(responseCode!=null&&responseCode.equals("0")){	
			
			List<ActivityItem> items=new ArrayList<ActivityItem>();
			
			List<Map<String, String>> list = (List<Map<String, String>>)result.get("activityList");
			if(list!=null){
				Map<String, String> map;
				int size=list.size();
				for (int i = 0; i < size; i++) {
					ActivityItem item=new ActivityItem();
					map = list.get(i);
					String activityDESC=map.get("activityDESC");
					String activityID=map.get("activityID");
					String activityName=map.get("activityName");
					String activityPicURL=map.get("activityPicURL");
					String activityTime=map.get("activityTime");
					
					item.setId(activityID);
					item.setTime(activityTime);
					// detailURL and sign are read straight from the map. They stay on the item
					// that the row click later passes to the detail screen.
					item.setDetailUrl(map.get("detailURL"));
					item.setSign(map.get("sign"));
					item.setPicUrl(activityPicURL);
					item.setName(activityName);
					item.setDescription(activityDESC);
					
					items.add(item);	
				}
				
				
				// setItems swaps the whole list, and notifyDataSetChanged makes the view redraw
				// it.
				activity.adapter.setItems(items);
				activity.adapter.notifyDataSetChanged();
				
			}else{
				// Only a missing activityList shows this toast. An empty list reaches setItems
				// above and clears the view without any message.
				activity.showToast("当前没有一起玩活动，请稍后再来哦～");
			}
				
		}else if(responseCode!=null&&responseCode.equals("1")){
			Logger.info("getdata", "responseCode = 1");
		}else if(responseCode==null){
			Logger.info("getdata", "responseCode is null ");
		}else{
			Logger.info("getdata", "responseCode = "+responseCode);
		}
	}
	@Override
	public void onError(Exception e) {
		Logger.error("getdata", "Exception "+e.toString());
	}
}
