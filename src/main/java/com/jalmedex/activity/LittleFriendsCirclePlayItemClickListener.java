/*
 * Opens the play detail screen for the tapped row and passes that row's ActivityItem as an extra
 * under DETAIL_DATA_TAG.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LittleFriendsCirclePlayItemClickListener implements AdapterView.OnItemClickListener {
	final LittleFriendsCirclePlayActivity activity;
	LittleFriendsCirclePlayItemClickListener(LittleFriendsCirclePlayActivity activity){
		this.activity=activity;
	}
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent=new Intent(activity,LittleFriendsCirclePlayDetailActivity.class);
		// The item is looked up in the adapter's current list at the click position, so it is
		// whatever the last setItems call put there.
		intent.putExtra(LittleFriendsCirclePlayDetailActivity.DETAIL_DATA_TAG, activity.adapter.getItems().get(position));
		activity.startActivity(intent);
	}
	
}
