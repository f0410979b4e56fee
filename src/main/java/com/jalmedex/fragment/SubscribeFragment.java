/*
 * Requests the user's subscribed channels from a server page by page and lists them two to a row
 * in a list that loads more as it scrolls. onCreateView asks for page 0, and each later page comes
 * from the list's load-more callback asking for page + 1. A successful reply goes to showChannels,
 * which pairs channels into SubscribeRow objects and appends them to channels. It then hands that
 * same list to the adapter and advances page only after a full page. The empty view appears only
 * when no channel has arrived at all.
 */
package com.jalmedex.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.adapter.SubscribeListAdapter;
import com.jalmedex.controls.LoadMoreListView;
import com.jalmedex.model.AudioItem;
import com.jalmedex.model.SubscribeRow;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.net.task.ResultCallback;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * "订阅" tab of My WeiListen: the subscribed channels (W03), two per row, in pages of 10, as
 * MyDingyuesActivity shows them.
 */
public class SubscribeFragment extends Fragment {
	LoadMoreListView listView;
	TextView noDataView;
	SubscribeListAdapter adapter;
	/**
	 * Rows from every page received so far; the adapter is given this same list each time, so the
	 * list only grows.
	 */
	List<SubscribeRow> channels = new ArrayList<SubscribeRow>();
	/** -1 means no page received yet. Each full page of 10 advances it. */
	int page = -1;
	private final static SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mine_my_wei_listen_dingyue_fragment, container, false);
		listView = (LoadMoreListView) view.findViewById(R.id.my_dingyues_list_view);
		noDataView = (TextView) view.findViewById(R.id.tv_no_data);

		adapter = new SubscribeListAdapter(getActivity());
		listView.setAdapter(adapter);
		listView.setNextPageDataListener(new LoadMoreListView.OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				// page holds the index of the last full page received, so page + 1 is the next
				// page to ask for.
				loadPage(page + 1);
			}
		});

		// First request; its reply arrives later through the callback, after the view has been
		// returned.
		loadPage(0);
		return view;
	}

	void loadPage(int pageIndex) {
		JSONObject params = new JSONObject();
		try {
			params.put("RequestType", "W03");
			// Each request carries a new random UUID, so two requests for the same page still
			// differ.
			params.put("UUID", UUID.randomUUID().toString());
			params.put("SendTime", DATE_FORMAT.format(new Date()));
			params.put("UserID", MyApplication.getInstance().getUserInfo().getUserId());
			params.put("Page", pageIndex);
		} catch (Exception e) {
			// ignore
		}

		// The task gets two arguments: the endpoint first, then the JSON request text.
		String[] strArray = {"http://203.0.113.10:80/jalmedex/JalmeDexAction.do?openid='YingYongBao'", params.toString()};

		HttpMapTask task = new HttpMapTask();
		task.setCallback(new ResultCallback<Map<String, Object>>() {
			@Override
			public void onSuccess(Map<String, Object> result) {
				showChannels(result);
			}

			// A failed request changes nothing: no rows are added, the empty view is not shown,
			// and the list's load-more state is left as it was.
			@Override
			public void onError(Exception e) {
			}
		});
		task.execute(strArray);
	}

	/** Pairs the channels into rows, appends them and updates paging or the empty view. */
	void showChannels(Map<String, Object> result) {
		String rspCode = (String) result.get("responseCode");
		// A reply whose responseCode is not "0" is dropped before anything on screen changes.
		if (rspCode == null || !rspCode.equals("0")) {
			return;
		}
		List list = (List) result.get("channelList");
		if (list == null || list.size() == 0) {
			// The empty view is shown only when nothing was ever shown; an empty later page just
			// ends paging.
			if (channels.isEmpty()) {
				noDataView.setVisibility(View.VISIBLE);
			}
			listView.setHasMore(false);
			return;
		}
		listView.setVisibility(View.VISIBLE);
		int itemCount = list.size();
		List<SubscribeRow> rows = new ArrayList<SubscribeRow>();
		// Walks the channels two at a time, with i bumped inside the loop for the second one. For
		// example, 5 channels give rows (0,1), (2,3) and (4), and the last row's second slot is
		// left unset.
		for (int i = 0; i < itemCount; i++) {
			SubscribeRow row = new SubscribeRow();
			row.setFirst(toAudioItem((Map) list.get(i)));
			if (i + 1 < itemCount) {
				i++;
				row.setSecond(toAudioItem((Map) list.get(i)));
			}
			rows.add(row);
		}
		channels.addAll(rows);
		adapter.setItems(channels);
		adapter.notifyDataSetChanged();

		// A full page is 10 channels (5 rows).
		boolean hasMore = false;
		// Paging is judged on channels, not rows. With 10 or more, page moves on, e.g. from -1 to
		// 0 after the first full reply, so the next load asks for page 1. With fewer than 10,
		// paging stops and page stays as it was.
		if (itemCount >= 10) {
			hasMore = true;
			page++;
		}
		listView.setHasMore(hasMore);
	}

	private static AudioItem toAudioItem(Map row) {
		// programCnt may be any Number in the map; it is widened to long, and a missing count
		// becomes 0.
		Number count = (Number) row.get("programCnt");
		AudioItem item = new AudioItem();
		item.setChannelId((String) row.get("channelID"));
		item.setChannelPic((String) row.get("channelPic"));
		item.setChannelName((String) row.get("channelName"));
		item.setChannelDesc((String) row.get("channelDesc"));
		item.setProgramCount(count == null ? 0 : count.longValue());
		return item;
	}
}
