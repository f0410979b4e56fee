/*
 * Opens the partner detail screen when any row of the partner list is tapped.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LittleFriendsCirclePartnerItemClickListener implements AdapterView.OnItemClickListener {
	final LittleFriendsCirclePartnerActivity activity;
	LittleFriendsCirclePartnerItemClickListener(LittleFriendsCirclePartnerActivity activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// The tapped position and id are ignored and no extras are attached, so every row opens
		// the same empty detail screen.
		Intent intent=new Intent(activity,LittleFriendsCirclePartnerDetailActivity.class);
		activity.startActivity(intent);
	}
	
}
