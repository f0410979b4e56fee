/*
 * Runs when a row's cancel icon is tapped: it records the row's position on the adapter and asks
 * for confirmation before any request is sent.
 */
package com.jalmedex.adapter;

import android.app.AlertDialog;
import android.view.View;

class CancelFollowingClickListener implements View.OnClickListener {

	final FollowingsAdapter adapter;

	CancelFollowingClickListener(FollowingsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag is the position set in FollowingsAdapter.getView. It must be stored now because
		// cancelFollowing and the reply handler read it later.
		int position = (Integer)v.getTag();
		adapter.selectedPosition = position;
		
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.ownerActivity);
		builder.setMessage("确认取消关注？");
		builder.setPositiveButton("确定", new CancelFollowingConfirmListener(this));
		builder.setNegativeButton("取消", new CancelFollowingDismissListener(this));
		builder.create().show();
	}

}
