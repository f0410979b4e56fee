/*
 * Converts one page of the channelList reply into AudioItem entries, appends them to
 * WeiListenActivity.dataList, and refreshes the adapter and the list's load-more state. Only code
 * "0" changes anything. A full page of 10 advances currentPage, which WeiListenLoadMoreListener
 * uses to pick the next page.
 */
package com.jalmedex.activity;

import com.jalmedex.model.AudioItem;
import com.jalmedex.net.task.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class WeiListenChannelListCallback implements ResultCallback<Map<String, Object>> {

	final WeiListenActivity activity;

	WeiListenChannelListCallback(WeiListenActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Map<String, Object> returnValue) {
		String responseCode = (String) returnValue.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {
			List<Map<String, Object>> responseList = (List<Map<String, Object>>) returnValue
					.get("channelList");
			// A reply with no channelList keeps loading enabled, while an empty list below
			// disables it.
			if (responseList == null) {
				activity.listView.setHasMore(true);
				return;
			}
			if (responseList.size() > 0) {
				List<AudioItem> data = new ArrayList<AudioItem>();
				int responseLength = responseList.size();
				for (int i = 0; i < responseLength; i++) {

					Map<String, Object> item = responseList.get(i);
					String description = (String) item.get("channelDesc");
					String id = (String) item.get("channelID");
					String name = (String) item.get("channelName");
					String pic = (String) item.get("channelPic");
					String isSubscribe = (String) item.get("isSubscribe");
					boolean subscribed = false;
					// Only the exact string "1" counts as subscribed; "0", null or anything else
					// is false.
					if (isSubscribe != null && isSubscribe.equals("1")) {
						subscribed = true;
					}
					// programCnt and playCnt may be any Number but must be present, because
					// longValue is called on them directly; a missing value throws before this
					// page is appended.
					Number programCnt = (Number) item.get("programCnt");
					Long programCount = programCnt.longValue();
					Number playCnt = (Number) item.get("playCnt");
					Long playCount = playCnt.longValue();
					AudioItem audioItem = new AudioItem();
					audioItem.setChannelId(id);
					audioItem.setChannelPic(pic);
					audioItem.setChannelName(name);
					audioItem.setChannelDesc(description);
					audioItem.setPlayCount(playCount);
					audioItem.setSubscribed(subscribed);
					audioItem.setProgramCount(programCount);
					data.add(audioItem);
				}
				activity.dataList.addAll(data);

				activity.adapter.setItems(activity.dataList);
				activity.adapter.notifyDataSetChanged();
				// 满 10 条时认为还有下一页
				boolean hasMore = false;
				// Example: 10 channels set hasMore and bump currentPage; 4 channels turn load-more
				// off and leave currentPage unchanged.
				if (responseLength >= 10) {
					hasMore = true;
					activity.currentPage = activity.currentPage + 1;
				}
				activity.listView.setHasMore(hasMore);
			} else {
				activity.listView.setHasMore(false);
			}
		} else if (responseCode != null && responseCode.equals("1")) {

		}
	}

	@Override
	public void onError(Exception e) {

	}

}
