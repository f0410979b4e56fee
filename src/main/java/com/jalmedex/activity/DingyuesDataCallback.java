/*
 * Turns the server's subscribed-channel list into two-channel rows for MyDingyuesActivity. On a
 * "0" code, each map in channelList becomes an AudioItem, and the channels are paired into
 * SubscribeRow objects. The rows are appended to the activity's channels list and handed to the
 * adapter. A full page advances the activity's page counter, so the load-more listener asks for
 * the next page. Error codes and failed requests leave everything as it is.
 */
package com.jalmedex.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.jalmedex.model.AudioItem;
import com.jalmedex.model.SubscribeRow;
import com.jalmedex.net.task.ResultCallback;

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
                // The list is made visible only once some channels arrive.
                activity.listView.setVisibility(View.VISIBLE);

                if (list == null) {
                    activity.listView.setHasMore(true);
                } else {
                    if (list.size() > 0) {
                        // itemCount counts channels, not rows, and it drives both the loop and the
                        // full-page test below.
                        int itemCount = list.size();
                        List<SubscribeRow> rows = new ArrayList<SubscribeRow>();
                        // each row holds two channels
                        for (int i = 0; i < itemCount; i++) {
                            Map row = null;
                            SubscribeRow subscribeRow = new SubscribeRow();

                            row = (Map) list.get(i);
                            String rDesc1 = (String) row.get("channelDesc");
                            String rID1 = (String) row.get("channelID");
                            String rName1 = (String) row.get("channelName");
                            String rUrl1 = (String) row.get("channelPic");
                            // programCnt is read as a Number, so either an Integer or a Long from
                            // the parser works; a missing value counts as 0 programs.
                            Number numValue1 = (Number) row.get("programCnt");
                            long number1 = 0;
                            if (numValue1 != null) {
                                number1 = numValue1.longValue();
                            }

                            AudioItem firstChannel = new AudioItem();
                            firstChannel.setChannelId(rID1);
                            firstChannel.setChannelPic(rUrl1);
                            firstChannel.setChannelName(rName1);
                            firstChannel.setChannelDesc(rDesc1);
                            firstChannel.setProgramCount(number1);

                            subscribeRow.setFirst(firstChannel);

                            // The next channel, when there is one, becomes the second half of this
                            // row, and i++ skips over it. For example, 5 channels give rows (0,1),
                            // (2,3) and (4), and the last row has no second channel.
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

                                AudioItem secondChannel = new AudioItem();
                                secondChannel.setChannelId(rID2);
                                secondChannel.setChannelPic(rUrl2);
                                secondChannel.setChannelName(rName2);
                                secondChannel.setChannelDesc(rDesc2);
                                secondChannel.setProgramCount(number2);

                                subscribeRow.setSecond(secondChannel);

                                i++;
                            }

                            rows.add(subscribeRow);
                        }

                        // Rows are added to the activity's list, which keeps earlier pages, and
                        // the adapter is given that whole list.
                        activity.channels.addAll(rows);
                        activity.adapter.setItems(activity.channels);
                        activity.adapter.notifyDataSetChanged();

                        boolean hasMore = false;
                        // The test uses the channel count, so 10 channels shown as 5 rows is a
                        // full page: page goes from -1 to 0 and paging stays on. With 9 channels,
                        // paging stops.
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
