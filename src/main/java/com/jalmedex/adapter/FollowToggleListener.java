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
			int tag = (Integer)v.getTag();
			adapter.position = tag;
			ConcernedUser concernedUser = adapter.items.get(tag);
			if(concernedUser.isConcerned()){
				adapter.cancelFollow();
			}else {
				adapter.follow();
			}
        }
    }
