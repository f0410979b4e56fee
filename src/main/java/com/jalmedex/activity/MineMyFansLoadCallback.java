/*
 * Turns one page of the fans list from a server response into ConcernedUser rows on
 * MineMyFansActivity. On response code "0" it reads the concernedUserList maps, appends them to
 * the activity's shared fans list, refreshes the adapter and tells the load-more list whether
 * another page may exist. A first page that comes back empty shows the no-data text instead. It
 * advances activity.page only when a full page arrives, and MineMyFansLoadMoreListener reads that
 * field to ask for the next page.
 */
package com.jalmedex.activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import android.view.View;

import com.jalmedex.model.ConcernedUser;
import com.jalmedex.net.task.ResultCallback;

/**
 * 我的粉丝页面加载数据回调函数
 * 
 */
class MineMyFansLoadCallback implements ResultCallback<Map<String, Object>> {
	/**
	 * 我的粉丝tab页面
	 */
	final MineMyFansActivity activity;

	/**
	 * 构造函数
	 * 
	 * @param theMineMyFansActivity
	 *            我的粉丝tab页面
	 */
	MineMyFansLoadCallback(final MineMyFansActivity theMineMyFansActivity) {
		activity = theMineMyFansActivity;
	}

	@Override
	public void onError(final Exception e) {
	}

	/**
	 * @param response
	 *            返回数据
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(final Map<String, Object> response) {
		final String responseCode = (String) response.get("responseCode");
		if ((responseCode != null) && responseCode.equals("0")) {
			final List<Map<?, ?>> concernedUserList = (List<Map<?, ?>>) response
					.get("concernedUserList");
			// An absent list, or an empty one with no rows yet, shows the no-data text; an empty later
			// page ends loading more.
			if ((concernedUserList != null) && ((concernedUserList.size() > 0) || !activity.fans.isEmpty())) {
				// Reached with at least one new row or with rows from earlier pages, so the list
				// is made visible.
				activity.listView.setVisibility(View.VISIBLE);
				if (concernedUserList == null) {
					activity.listView.onLoadMoreComplete(true);
				} else {
					final int size = concernedUserList.size();
					if (size <= 0) {
						// An empty page after earlier rows leaves the shown rows as they are and
						// switches loading more off.
						activity.listView.onLoadMoreComplete(false);
					} else {
						// Rows are built in a temporary list first and then appended in one
						// addAll.
						final List<ConcernedUser> tempList = new ArrayList<ConcernedUser>();
						for (int i = 0; i < size; i++) {
							final Map<?, ?> userMap = concernedUserList
									.get(i);
							final ConcernedUser user = new ConcernedUser();
							user.setUserId((String) (userMap.get("concernedUserID")));
							user.setNickName((String) (userMap.get("concernedUserNick")));
							user.setPicUrl((String) (userMap.get("concernedUserPicUrl")));
							final String isConcerned = (String) (userMap.get("isConcerned"));
							// Only the string "1" sets the concerned flag; any other value leaves
							// it false.
							user.setConcerned(isConcerned.equals("1"));
							tempList.add(user);
						}
						activity.fans.addAll(tempList);
						// The adapter is handed the accumulated fans list, which holds every page
						// appended so far.
						activity.fansAdapter.setItems(activity.fans);
						activity.fansAdapter.notifyDataSetChanged();
						boolean hasMore = false;
						// A page of 10 or more rows counts as full: with 10 rows the page counter
						// moves up by one and loading more stays on; with 7 rows the counter stays
						// and the list reports no more.
						if (size >= 10) {
							hasMore = true;
							activity.page = activity.page + 1;
						} else {
							hasMore = false;
						}
						activity.listView.onLoadMoreComplete(hasMore);
					}
				}
			} else {
				activity.noDataText.setVisibility(View.VISIBLE);
			}
		} else if (responseCode != null) {
			if (responseCode.equals("1")) {
			}
		}
	}
}
