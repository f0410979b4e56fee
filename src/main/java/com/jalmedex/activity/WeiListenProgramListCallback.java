/*
 * Parses one page of the programList reply for WeiListenAlbumDetailActivity into two parallel
 * lists: AlbumSongItem rows for the on-screen adapter, and MusicItem entries appended to audioList
 * for playback. Both grow in the same order, so dataList entry n and audioList entry n describe
 * the same program. A full page of 10 advances currentPage for the next load-more. Code "0" is the
 * only reply that changes state.
 */
package com.jalmedex.activity;

import com.jalmedex.model.AlbumSongItem;
import com.jalmedex.model.MusicItem;
import com.jalmedex.net.task.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class WeiListenProgramListCallback implements ResultCallback<Map<String, Object>> {

	final WeiListenAlbumDetailActivity activity;

	WeiListenProgramListCallback(WeiListenAlbumDetailActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(Map<String, Object> returnValue) {
		String responseCode = (String) returnValue.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {
			List<Map<String, Object>> responseList = (List<Map<String, Object>>) returnValue
					.get("programList");
			if (responseList == null) {
				// A reply without programList turns load-more off.
				activity.listView.setHasMore(false);
				return;
			}
			if (responseList.size() > 0) {
				int responseLength = responseList.size();
				List<AlbumSongItem> data = new ArrayList<AlbumSongItem>();
				for (int i = 0; i < responseLength; i++) {
					Map<String, Object> item = responseList.get(i);
					String name = (String) item.get("programName");
					String id = (String) item.get("programID");
					String pic = (String) item.get("programPic");
					String url = (String) item.get("programURL");
					// A missing playCnt counts as 0.
					Number playCnt = (Number) item.get("playCnt");
					Long playCount = playCnt == null ? 0L : playCnt.longValue();
					AlbumSongItem albumSongItem = new AlbumSongItem();
					albumSongItem.setProgramName(name);
					albumSongItem.setProgramId(id);
					albumSongItem.setProgramPic(pic);
					albumSongItem.setPlayCount(playCount);
					albumSongItem.setProgramUrl(url);
					if (playCount == null) {
						albumSongItem.setPlayCount(0L);
					} else {
						albumSongItem.setPlayCount(playCount);
					}

					data.add(albumSongItem);

					// 同时生成播放列表用的节目条目
					MusicItem musicItem = new MusicItem();
					musicItem.setChannelId(activity.channelId);
					musicItem.setChannelName(activity.channelName);
					musicItem.setChannelPic(activity.channelPic);
					// description is kept only on the MusicItem; the list row does not store it.
					String desc = (String) item.get("description");
					musicItem.setDescription(desc);
					musicItem.setPlayCount(playCount);
					musicItem.setProgramId(id);
					musicItem.setProgramName(name);
					musicItem.setProgramPic(pic);
					musicItem.setProgramUrl(url);

					// audioList grows inside the loop, whereas dataList gets the whole page only
					// after it.
					activity.audioList.add(musicItem);
				}
				activity.dataList.addAll(data);
				activity.adapter.setItems(activity.dataList);

				activity.adapter.notifyDataSetChanged();
				// 满 10 条时认为还有下一页
				boolean hasMore = false;
				// Example: 10 programs set hasMore and move currentPage from 1 to 2; fewer than 10
				// end loading.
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
