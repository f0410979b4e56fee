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
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Opens the detail screen without extras, unlike LittleFriendsCircleItemListener, which
		// passes the clicked ActivityItem.
		Intent intent = new Intent(this.activity,LittleFriendsCirclePlayDetailActivity.class);
		activity.startActivity(intent);
	}
}
