/*
 * Opens the main page of the tapped followed user: the row position indexes the followings
 * adapter's items, and that user's id is passed to UserMainPageActivity as an intent extra.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalmedex.model.ConcernedUser;

/**
 * 我的关注子项点击监听事件
 * 
 */
class MineMyFollowingsItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 我的关注页面
	 */
	final MineMyFollowingsActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param theMineMyFollowingsActivity
	 *            我的关注页面
	 */
	MineMyFollowingsItemClickListener(
			final MineMyFollowingsActivity theMineMyFollowingsActivity) {
		activity = theMineMyFollowingsActivity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// The position is used directly as an index into the adapter's items, so the rows on
		// screen and the item list must keep the same order.
		final ConcernedUser item = activity.followingsAdapter.getItems().get(position);
		final Intent intent = new Intent(activity, UserMainPageActivity.class);
		intent.putExtra("user.main.page.user.id.tag",
				item.getUserId());
		activity.startActivity(intent);
	}
}
