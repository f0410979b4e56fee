package com.jalmedex.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.jalmedex.model.AudioItem;
import com.jalmedex.model.SubscribeRow;
import com.jalmedex.net.task.ResultCallback;

/**
 * Builds two-column rows from the channel list and handles paging and the empty state.
 */
class DingyuesDataCallback implements ResultCallback<Map<String, Object>> {
    final MyDingyuesActivity activity;

    DingyuesDataCallback(MyDingyuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, Object> result) {
        String rspCode = (String) result.get("responseCode");
        if (rspCode != null && rspCode.equals("0")) {
            List list = (List) result.get("channelList");

            // An empty or missing channelList ends paging and, with no rows loaded, shows the
            // no-data view; the list's visibility stays unchanged.
            if (list != null && list.size() > 0) {
                activity.listView.setVisibility(View.VISIBLE);

                if (list == null) {
                    activity.listView.setHasMore(true);
                } else {
                    if (list.size() > 0) {
                        int itemCount = list.size();
                        List<SubscribeRow> rows = new ArrayList<SubscribeRow>();
                        // each row holds two channels
                        for (int i = 0; i < itemCount; i++) {
                            Map row = null;
                            SubscribeRow tmp = new SubscribeRow();

                            row = (Map) list.get(i);
                            String rDesc1 = (String) row.get("channelDesc");
                            String rID1 = (String) row.get("channelID");
                            String rName1 = (String) row.get("channelName");
                            String rUrl1 = (String) row.get("channelPic");
                            Number numValue1 = (Number) row.get("programCnt");
                            // A missing programCnt is shown as 0.
                            long number1 = 0;
                            if (numValue1 != null) {
                                number1 = numValue1.longValue();
                            }

                            AudioItem ai1 = new AudioItem();
                            ai1.setChannelId(rID1);
                            ai1.setChannelPic(rUrl1);
                            ai1.setChannelName(rName1);
                            ai1.setChannelDesc(rDesc1);
                            ai1.setProgramCount(number1);

                            tmp.setFirst(ai1);

                            if ((i + 1) < itemCount) {
                                row = (Map) list.get(i + 1);
                                String rDesc2 = (String) row.get("channelDesc");
                                String rID2 = (String) row.get("channelID");
                                String rName2 = (String) row.get("channelName");
                                String rUrl2 = (String) row.get("channelPic");
                                Number numValue2 = (Number) row.get("programCnt");
                                long number2 = 0;
                                if (numValue2 != null) {
                                    number2 = numValue2.longValue();
                                }

                                AudioItem ai2 = new AudioItem();
                                ai2.setChannelId(rID2);
                                ai2.setChannelPic(rUrl2);
                                ai2.setChannelName(rName2);
                                ai2.setChannelDesc(rDesc2);
                                ai2.setProgramCount(number2);

                                tmp.setSecond(ai2);

                                // This skips the channel just placed in the second column.
                                i++;
                            }

                            rows.add(tmp);
                        }

                        activity.channels.addAll(rows);
                        activity.adapter.setItems(activity.channels);
                        activity.adapter.notifyDataSetChanged();

                        boolean hasMore = false;
                        // itemCount counts channels, not rows, so a full page is 10 channels (5
                        // rows).
                        if (itemCount >= 10) {
                            hasMore = true;
                            activity.page++;
                        }
                        activity.listView.setHasMore(hasMore);
                    } else {
                        activity.listView.setHasMore(false);
                    }
                }
            } else {
                activity.listView.setHasMore(false);
                if (activity.channels.isEmpty()) {
                    activity.noDataView.setVisibility(View.VISIBLE);
                }
            }
        } else if (rspCode != null && rspCode.equals("1")) {

        }
    }

    @Override
    public void onError(Exception ex) {

    }
}
