/*
 * Opens LittleFriendsCirclePlayDetailActivity for the tapped row, passing that row's ActivityItem
 * from the adapter as an extra under DETAIL_DATA_TAG.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HandItemClickListener implements AdapterView.OnItemClickListener {
	
	private final LittleFriendsCircleHandActivity activity;
	
	HandItemClickListener(LittleFriendsCircleHandActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		Intent intent = new Intent(this.activity,LittleFriendsCirclePlayDetailActivity.class);
		// The adapter's list must be the one the view displays, or position picks the wrong item.
		intent.putExtra(LittleFriendsCirclePlayDetailActivity.DETAIL_DATA_TAG, activity.adapter.getItems().get(position));
		activity.startActivity(intent);
	}
}
