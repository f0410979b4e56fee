/*
 * Routes a follow-button tap. It reads the row position from the view tag and stores it in the
 * adapter's selectedPosition, then unfollows if the user is already followed and follows
 * otherwise.
 */
package com.jalmedex.adapter;

import android.view.View;

import com.jalmedex.model.ConcernedUser;

class FollowToggleListener implements View.OnClickListener {
	
	final FansListAdapter adapter;

	FollowToggleListener(FansListAdapter adapter) {
		this.adapter = adapter;
	}
	
        @Override
        public void onClick(View v) {
			int position = (Integer)v.getTag();
			adapter.selectedPosition = position;
			ConcernedUser concernedUser = adapter.items.get(position);
			if(concernedUser.isConcerned()){
				adapter.cancelFollow();
			}else {
				adapter.follow();
			}
        }
    }
