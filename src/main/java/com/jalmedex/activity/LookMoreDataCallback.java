/*
 * Handles paged picture-book replies for the look-more activity: on success it appends the raw
 * list entries to the activity's items, refreshes the adapter, and tells the load-more list
 * whether to offer another page. The page counter advances only on a full page, so
 * LookMoreLoadMoreListener asks for page + 1 next.
 */
package com.jalmedex.activity;

import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.Logger;

import java.util.List;
import java.util.Map;

class LookMoreDataCallback implements ResultCallback<Map<String, Object>> {

	LookMoreDataCallback(WeiPaintLookMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final Exception e) {
		// The failed page can be asked for again.
		activity.listView.onLoadMoreComplete(true);
		Logger.debug("TODO", "to be continue...");
	}

	@Override
	public void onSuccess(final Map<String, Object> result) {
		String resultCode = (String)result.get("responseCode");
		if (resultCode != null &&
			resultCode.equals("0")) {
			List picbookList = (List)result.get("picbookList");
			// A missing list leaves load-more enabled, while an empty list ends paging.
			if (picbookList == null) {
				Logger.debug("NoData","picture book list is null");
				activity.listView.onLoadMoreComplete(true);
			} else if (picbookList.size() <= 0) {
				activity.listView.onLoadMoreComplete(false);
			} else {
				activity.items.addAll(picbookList);
				activity.adapter.setItems(activity.items);
				activity.adapter.notifyDataSetChanged();
				boolean hasMore;
				// Ten or more entries count as a full page: 10 advances page, 6 ends paging.
				if (picbookList.size() >= 10) {
					++activity.page;
					hasMore = true;
				} else {
					hasMore = false;
				}
				activity.listView.onLoadMoreComplete(hasMore);
			}
		} else if (resultCode != null &&
				   resultCode.equals("1")) {
			// Other response codes only log; load-more is not completed on these paths.
			Logger.debug("TODO", "to be continue...");
		} else {
			Logger.debug("TODO", "to be continue...");
		}
	}

	final WeiPaintLookMoreActivity activity;
}
