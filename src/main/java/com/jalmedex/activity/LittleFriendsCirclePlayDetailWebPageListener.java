/*
 * Opens WebViewActivity for the shown item, passing as intent extras its detail URL, which is null
 * for an item built empty, and a fixed page title.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

class LittleFriendsCirclePlayDetailWebPageListener implements android.view.View.OnClickListener {
	final LittleFriendsCirclePlayDetailActivity activity;
	LittleFriendsCirclePlayDetailWebPageListener(LittleFriendsCirclePlayDetailActivity activity){
		this.activity=activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("detailURL", activity.detailData.getDetailUrl());
		intent.putExtra("detailTitle", "活动详情");
		activity.startActivity(intent);
	}
}
