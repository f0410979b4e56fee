/*
 * Consumes one page of the collections list response for MineMyCollectionsActivity. Each entry of
 * activityList becomes an ActivityItem, is appended to the activity's collections and is pushed to
 * the adapter. The list view's load-more flag and the page counter are then updated. A code of "1"
 * and errors are ignored.
 */
package com.jalmedex.activity;

import com.jalmedex.model.ActivityItem;
import com.jalmedex.net.task.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class CollectionsListCallback implements ResultCallback<Map<String, Object>> {
	   
   final MineMyCollectionsActivity activity;

   CollectionsListCallback(MineMyCollectionsActivity activity) {
      this.activity = activity;
   }

   @SuppressWarnings("unchecked")
   @Override
   public void onSuccess(Map<String, Object> result) {
	  
      String responseCode = (String) result.get("responseCode");
      if (responseCode != null && responseCode.equals("0")) {
    	  // A missing activityList leaves page unchanged but sets hasMore to true.
    	  List<Map<String, Object>> list = (List<Map<String, Object>>) result.get("activityList");
          if (list == null) {
       	   activity.listView.setHasMore(true);
          } else {
       	   if (list.size() > 0) {
       		   List<ActivityItem> collected = new ArrayList<ActivityItem>();
       		   
       		   int num = list.size();
       		   for (int i = 0; i < num; i++) {
       			   Map<String, Object> item = list.get(i);
       			   
       			   String activityDESC = (String) item.get("activityDESC");
       			   String activityID = (String) item.get("activityID");
       			   String activityName = (String) item.get("activityName");
       			   String activityPicURL = (String) item.get("activityPicURL");
       			   String activityTime = (String) item.get("activityTime");
       			   String activityType = (String) item.get("activityType");
       			   
       			   // Keys map one to one, such as activityID to id and activityType to type, and
       			   // detailURL is read inline. A missing key leaves that field null.
       			   ActivityItem ai = new ActivityItem();
       			   ai.setId(activityID);
       			   ai.setType(activityType);
       			   ai.setTime(activityTime);
       			   ai.setPicUrl(activityPicURL);
       			   ai.setName(activityName);
       			   ai.setDesc(activityDESC);
       			   ai.setDetailUrl((String) item.get("detailURL"));
       			   collected.add(ai);
       		   }
       		   
       		   // Items are appended, so earlier pages are kept, and the adapter receives the whole
       		   // accumulated list.
       		   activity.collections.addAll(collected);
       		   
       		   activity.collectionsAdapter.setItems(activity.collections);
       		   activity.collectionsAdapter.notifyDataSetChanged();
       	    
       		   boolean hasMore = false;
       		   // A full page is taken as 10 items. For example, 10 entries set hasMore and advance
       		   // page, while 7 entries clear hasMore and leave page as it was.
       		   if (num >= 10) {
       		 	   hasMore = true;
       		 	   activity.page++;
       		   }
       		   activity.listView.setHasMore(hasMore);
       		  
       	   } else {
       		   // An empty list means there are no more pages.
       		   activity.listView.setHasMore(false);
       	   }
          }
      } else if (responseCode != null && responseCode.equals("1")) {
      }
   }

   @Override
   public void onError(Exception e) {
   }
	   
}
