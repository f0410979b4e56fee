/*
 * Opens the tapped fan's main page: the row position indexes the adapter's item list, and that
 * user's id is passed to UserMainPageActivity as an intent extra.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalmedex.model.ConcernedUser;

/**
 * 我的粉丝子项点击监听事件
 * 
 */
class MineMyFansItemClickListener implements AdapterView.OnItemClickListener {
	/**
	 * 我的粉丝页面
	 */
	final MineMyFansActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param theMineMyFansActivity
	 *            我的粉丝页面
	 */
	MineMyFansItemClickListener(final MineMyFansActivity theMineMyFansActivity) {
		activity = theMineMyFansActivity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// The row position is taken as an index into the adapter's own items, so the shown rows
		// and the items must stay in the same order.
		final ConcernedUser item = activity.fansAdapter.getItems().get(position);
		final Intent intent = new Intent(activity, UserMainPageActivity.class);
		intent.putExtra("user.main.page.user.id.tag",
				item.getUserId());
		activity.startActivity(intent);
	}
}
