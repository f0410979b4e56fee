/*
 * Records whether the current user has already sent a flower for this song and shows the matching
 * icon. The light icon appears when zanState is "1", and the plain one otherwise.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

class FlowerStatusCallback implements ResultCallback<Map<String, Object>> {
    final WeiPaintSongDetailActivity activity;

    FlowerStatusCallback(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Map<String, Object> response) {
        String resCode = (String) response.get("responseCode");
        if (resCode != null && resCode.equals("0")) {
            // A response without isFlowerget keeps the earlier zanState, and the icon is still
            // redrawn from that value.
            String status = (String) response.get("isFlowerget");
            if (status != null) {
                activity.zanState = status;
            }

            if (activity.zanState != null && activity.zanState.equals("1")) {
                activity.zanCover.setImageResource(R.drawable.btn_small_zan_light);
            } else {
                activity.zanCover.setImageResource(R.drawable.btn_small_zan);
            }
        } else if (resCode != null && resCode.equals("1")) {

        }
    }

    @Override
    public void onError(Exception ex) {
    }
}
