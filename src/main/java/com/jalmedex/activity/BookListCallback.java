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
		String resultCode = (String)result.get("responseCode");
		if (resultCode != null &&
			resultCode.equals("0")) {
			// A missing list still reports more to load; an empty list reports none, and on a
			// refresh (page -1) replaces the items.
			List<?> pc = (List<?>)result.get("huibenList");
			if (pc == null) {
				activity.listView.onLoadMoreComplete(true);
			} else if (pc.size() > 0 || activity.audioPage == -1) {
				int pcc = pc.size();
				List<PaintItem> pics = new ArrayList<PaintItem>();
				PaintItem pi;
				// Two entries per row: i advances twice per pass, so 5 entries make 3 rows.
				for (int i = 0; i < pcc; i++) {
					pi = new PaintItem();
					pi.setFirst((Map)pc.get(i));
					if (++i < pcc) {
						pi.setSecond((Map)pc.get(i));
					}
					pics.add(pi);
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
				// Ten or more entries count as a full page, so the page advances.
				if (pcc >= 10) {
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
