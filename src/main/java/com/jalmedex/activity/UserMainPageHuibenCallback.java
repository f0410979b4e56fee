/*
 * Turns one page of the huibenList reply into AudioInfo entries, appends them to
 * UserMainPageActivity.dataList, then refreshes the adapter and tells the list whether more pages
 * exist. currentPage advances only when a full page of 10 arrives, so a short page stops further
 * loading and leaves the counter where it was. Error replies and codes other than "0" leave the
 * list untouched.
 */
package com.jalmedex.activity;

import com.jalmedex.model.AudioInfo;
import com.jalmedex.net.task.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class UserMainPageHuibenCallback implements ResultCallback<Map<String, Object>> {

	final UserMainPageActivity activity;

	UserMainPageHuibenCallback(UserMainPageActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Map<String, Object> returnValue) {
		String responseCode = (String) returnValue.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {
			List<Map<String, Object>> responseList = (List<Map<String, Object>>) returnValue.get("huibenList");
			// A reply without huibenList leaves loading turned on, while an empty list below turns
			// it off.
			if (responseList == null) {
				activity.listView.setHasMore(true);
				return;
			}
			if (responseList.size() > 0) {
				List<AudioInfo> data = new ArrayList<AudioInfo>();
				int responseLength = responseList.size();
				for (int i = 0; i < responseLength; i++) {
					Map<String, Object> item = responseList.get(i);
					// Each text field is read with a String cast, so a non-String value under any
					// of these keys throws before the page is appended.
					AudioInfo audioItem = new AudioInfo();
					String huibenID = (String) item.get("huibenID");
					audioItem.setHuibenId(huibenID);
					String audioID = (String) item.get("audioID");
					audioItem.setAudioId(audioID);
					String audioName = (String) item.get("audioName");
					audioItem.setAudioName(audioName);
					String audioURL = (String) item.get("audioURL");
					audioItem.setAudioUrl(audioURL);
					String audioLength = (String) item.get("audioLength");
					audioItem.setAudioLength(audioLength);
					String audioContent = (String) item.get("audioContent");
					audioItem.setAudioContent(audioContent);
					String userId = (String) item.get("userID");
					audioItem.setUserId(userId);
					String userName = (String) item.get("nickName");
					audioItem.setNickName(userName);
					String userPic = (String) item.get("userPic");
					audioItem.setUserPic(userPic);
					String picBookId = (String) item.get("picbookID");
					audioItem.setPicbookId(picBookId);
					String picBookName = (String) item.get("picbookName");
					audioItem.setPicbookName(picBookName);
					String picBookUrl = (String) item.get("picbookURL");
					audioItem.setPicbookUrl(picBookUrl);
					String picScene = (String) item.get("picScene");
					audioItem.setPicScene(picScene);
					// flowerCnt and commentCnt, when present, must be Integers; another type throws
					// before anything from this page is added. A missing one counts as 0.
					Integer flowerCount = (Integer) item.get("flowerCnt");
					audioItem.setFlowerCount(flowerCount == null ? 0L : flowerCount.longValue());
					Integer commentCount = (Integer) item.get("commentCnt");
					audioItem.setCommentCount(commentCount == null ? 0L : commentCount.longValue());
					data.add(audioItem);
				}
				// Items are appended, not replaced, so dataList grows page by page and the adapter
				// is handed the whole accumulated list.
				activity.dataList.addAll(data);
				activity.adapter.setItems(activity.dataList);

				activity.adapter.notifyDataSetChanged();
				// 满 10 条时认为还有下一页
				boolean hasMore = false;
				// Example: 10 items set hasMore and move currentPage from 2 to 3; 7 items leave it
				// at 2 and turn loading off.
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
