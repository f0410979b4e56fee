/*
 * Handles paged audio-list replies for the say-more activity: each entry map is copied into a
 * PaintBookPicture, pictures are paired two per PaintBookRow, and the rows are appended to the
 * activity's items before the adapter refreshes. Unlike the look-more callback, currentPage
 * advances on every non-null list, even a short or empty one.
 */
package com.jalmedex.activity;

import com.jalmedex.model.PaintBookPicture;
import com.jalmedex.model.PaintBookRow;
import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.util.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

class SayMoreDataCallback implements ResultCallback<Map<String, Object>> {

	SayMoreDataCallback(WeiPaintSayMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(final Exception e) {
		// The failed page can be asked for again.
		activity.listView.onLoadMoreComplete(true);
		Logger.error("lookGetAudiosData", "Exception " + e.toString());
	}

	@Override
	public void onSuccess(final Map<String, Object> result) {
		String resultCode = (String)result.get("responseCode");
		if (resultCode != null &&
			resultCode.equals("0")) {
			List<?> audioList = (List<?>)result.get("audioList");
			// A missing list keeps load-more open without changing the page.
			if (audioList != null ) {
				++activity.currentPage;
				List<PaintBookPicture> pics = new ArrayList<PaintBookPicture>();
				int sum = audioList.size();
				for (int i = 0; i < sum; i++) {
					Logger.debug("+++", "parse data上部声音列表数据" + i);
					Map<?, ?> single = (Map<?, ?>)audioList.get(i);
					String picUrl = (String)single.get("backGoundPic");
					String audioName = (String)single.get("audioName");
					String audioContentTxt = (String)single.get("audioContent");
					String audioId = (String)single.get("audioID");
					String length = (String)single.get("audioLength");
					String audioUrl = (String)single.get("audioURL");
					String userId = (String)single.get("userID");
					PaintBookPicture picture = new PaintBookPicture();
					picture.setBackgroundPic(picUrl);
					picture.setAudioName(audioName);
					// The date is the time of parsing, not a value from the reply.
					picture.setDate(new Date());
					picture.setUserId(userId);
					picture.setAudioId(audioId);
					picture.setAudioUrl(audioUrl);
					picture.setAudioContent(audioContentTxt);
					picture.setAudioLength(length);
					pics.add(picture);
				}
				List<PaintBookRow> rows = new ArrayList<PaintBookRow>();
				// i advances twice per pass, so 3 pictures give rows (0,1) and (2) with no second
				// entry.
				for (int i = 0; i < sum; i++) {
					PaintBookRow row = new PaintBookRow();
					row.setFirst(pics.get(i));
					if (++i < sum) {
						row.setSecond(pics.get(i));
					}
					rows.add(row);
				}
				activity.items.addAll(rows);
				activity.adapter.setItems(activity.items);
				activity.adapter.notifyDataSetChanged();
				// Only a list of 10 or more leaves loading open; an empty list appends nothing and
				// ends it.
				activity.listView.onLoadMoreComplete(sum >= 10);
			} else {
				activity.listView.onLoadMoreComplete(true);
			}
		} else if (resultCode != null &&
				   resultCode.equals("1")) {
			Logger.debug("sayGetAudiosData", "responseCode 1");
		} else {
			Logger.debug("sayGetAudiosData", "responseCode = " + resultCode);
		}
	}

	final WeiPaintSayMoreActivity activity;
}
