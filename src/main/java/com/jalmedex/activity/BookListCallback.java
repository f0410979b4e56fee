/*
 * Handles replies to the book-list request for the activity: it stops the refresh spinner, turns
 * the returned maps into two-per-row PaintItem entries, and either replaces (page -1) or appends
 * to the activity's items before refreshing the adapter. It also tells the load-more list whether
 * another page exists and advances audioPage when one does.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;

import com.jalmedex.model.PaintItem;
import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class BookListCallback implements ResultCallback<Map<String, Object>> {

	BookListCallback(WeiPaintActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final Exception e) {
		activity.refreshLayout.setRefreshing(false);
		Logger.error("lookGetAudiosData", "Exception " + e.toString());
	}

	@Override
	public void onSuccess(final Map<String, Object> result) {
		// Every reply ends a pull-to-refresh.
		activity.refreshLayout.setRefreshing(false);
		// responseCode "0" is success, "1" is only logged, and anything else, including a missing
		// code, shows an error dialog.
		String resultCode = (String)result.get("responseCode");
		if (resultCode != null &&
			resultCode.equals("0")) {
			// A missing list still reports more to load; an empty list reports none, and on a
			// refresh (page -1) replaces the items.
			List<?> bookList = (List<?>)result.get("huibenList");
			if (bookList == null) {
				activity.listView.onLoadMoreComplete(true);
			} else if (bookList.size() > 0 || activity.audioPage == -1) {
				int bookCount = bookList.size();
				List<PaintItem> pics = new ArrayList<PaintItem>();
				PaintItem row;
				// i is bumped inside the loop so each row takes two maps: 5 maps give rows (0,1),
				// (2,3) and (4) with an empty second slot.
				for (int i = 0; i < bookCount; i++) {
					row = new PaintItem();
					row.setFirst((Map)bookList.get(i));
					if (++i < bookCount) {
						row.setSecond((Map)bookList.get(i));
					}
					pics.add(row);
				}
				// Page -1 means a refresh: replace the items instead of appending.
				if (activity.audioPage == -1) {
					activity.items = null;
					activity.items = new ArrayList<PaintItem>();
				}
				activity.items.addAll(pics);
				activity.adapter.setItems(activity.items);
				activity.adapter.notifyDataSetChanged();
				boolean hasMore;
				// A full page of 10 or more books means there may be more; with 7 books audioPage
				// stays put and loading stops.
				if (bookCount >= 10) {
					++activity.audioPage;
					hasMore = true;
				} else {
					hasMore = false;
				}
				activity.listView.onLoadMoreComplete(hasMore);
			} else {
				activity.listView.onLoadMoreComplete(false);
			}
		} else if (resultCode != null &&
				   resultCode.equals("1")) {
			Logger.debug("lookGetAudiosData", "responseCode 1");
		} else {
			new AlertDialog.Builder(activity)
				       .setMessage("网络异常")
				       .setPositiveButton("确定",
				    		              new BookListDialogClickListener(this))
				       .create()
				       .show();
			Logger.debug("lookGetAudiosData", "responseCode is null");
		}
	}

	final WeiPaintActivity activity;
}
