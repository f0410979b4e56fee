/*
 * Turns the server's partner-activity response into list rows. Only a responseCode of "0" counts
 * as success. Each map in activityList then becomes a PartnerActivityItem with picture URL, name
 * and description. Any other code, a null code or a transport error is only logged, so the list
 * keeps what it showed before.
 */
package com.jalmedex.activity;

import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.Logger;
import com.jalmedex.domain.PartnerActivityItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LittleFriendsCirclePartnerDataCallback implements ResultCallback<Map<String, Object>> {
	final LittleFriendsCirclePartnerActivity activity;
	LittleFriendsCirclePartnerDataCallback(LittleFriendsCirclePartnerActivity activity){
		this.activity=activity;
	}
	@Override
	public void onSuccess(Map<String, Object> result) {
		String responseCode=(String)result.get("responseCode");
		if(responseCode!=null&&responseCode.equals("0")){	
			
			List<PartnerActivityItem> items=new ArrayList<PartnerActivityItem>();
			
			// The cast is unchecked. An entry without one of the keys gives that item a null
			// field, not an error.
			List<Map<String, String>> list = (List<Map<String, String>>)result.get("activityList");
			if(list!=null){
				Map<String, String> map;
				int size=list.size();
				for (int i = 0; i < size; i++) {
					PartnerActivityItem item=new PartnerActivityItem();
					map = list.get(i);
					String activityDESC=map.get("activityDESC");
					String activityName=map.get("activityName");
					String activityPicURL=map.get("activityPicURL");
					
					item.setPicUrl(activityPicURL);
					item.setName(activityName);
					item.setDescription(activityDESC);
					
					items.add(item);	
				}
				
				
				// Items are replaced rather than appended, and notifyDataSetChanged must follow so
				// the view redraws. An empty activityList therefore clears the list with no toast.
				activity.adapter.setItems(items);
				activity.adapter.notifyDataSetChanged();
				
			}else{
				// The toast appears only when activityList is absent from the response.
				activity.showToast("当前没有小伙伴活动，请稍后再来哦～");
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
