/*
 * Opens LittleFriendsCirclePlayDetailActivity for the tapped row of LittleFriendsCircleActivity,
 * sending that row's ActivityItem as an extra.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import com.jalmedex.model.ActivityItem;
import java.util.List;

class LittleFriendsCircleItemListener implements AdapterView.OnItemClickListener {
	private final LittleFriendsCircleActivity activity;

	LittleFriendsCircleItemListener(LittleFriendsCircleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {		
		List<ActivityItem> items = activity.adapter.getItems();		
		// The position indexes the adapter's item list directly.
		ActivityItem item = items.get(position);		 
		Intent intent = new Intent(activity,LittleFriendsCirclePlayDetailActivity.class);
		//得到ActivityItem中的值 传给详情页面LittleFriendsCirclePlayDetailActivity
		intent.putExtra("little.friends.circle.detail.data.tag", item);
		activity.startActivity(intent);
	}

}
