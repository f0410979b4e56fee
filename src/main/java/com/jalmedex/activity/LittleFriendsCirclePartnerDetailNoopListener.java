/*
 * Click handler for the partner detail screen whose onClick does nothing. A view it is attached to
 * takes the click without any effect.
 */
package com.jalmedex.activity;

import android.view.View;

class LittleFriendsCirclePartnerDetailNoopListener implements View.OnClickListener {
	final LittleFriendsCirclePartnerDetailActivity activity;
	LittleFriendsCirclePartnerDetailNoopListener(LittleFriendsCirclePartnerDetailActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(View v) {
		//do nothing
	}
}
