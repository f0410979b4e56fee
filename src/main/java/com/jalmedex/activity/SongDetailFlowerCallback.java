/*
 * Receives the server reply for sending or cancelling a flower on WeiPaintSongDetailActivity; the
 * action string given at construction decides which way a success is applied. Both onSuccess and
 * onError first enable zanButton again. On responseCode "0", the activity's zanState, zanCover
 * icon, the song's flower count and zanNumberText are updated together.
 */
package com.jalmedex.activity;

import com.jalmedex.R;
import com.jalmedex.net.task.ResultCallback;

import java.util.Map;

/**
 * Applies the result of sending a flower (action "1") or cancelling one (any other action).
 */
class SongDetailFlowerCallback implements ResultCallback<Map<String, Object>> {
    final WeiPaintSongDetailActivity activity;
    /**
     * Fixed per request, so each callback applies the action it was created with.
     */
    private final String action;

    SongDetailFlowerCallback(WeiPaintSongDetailActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onSuccess(Map<String, Object> result) {
        // The button disabled by FlowerButtonListener is enabled again whatever the outcome.
        activity.zanButton.setEnabled(true);
        // The value is cast to String. A missing responseCode gives null and ends in the failure
        // toast.
        String resCode = (String) result.get("responseCode");
        if (resCode != null && resCode.equals("0")) {
            // display flower animation
            if (action == "1") {
                // On a send, the state, the icon and the count go up together.
                activity.zanState = "1";
                activity.zanCover.setImageResource(R.drawable.btn_small_zan_light);
                activity.song.setFlowerCount(activity.song.getFlowerCount() + 1);
                // The animation plays only on a send; a cancel shows a toast instead.
                activity.playZanAnimation();
            } else {
                activity.zanState = "0";
                activity.zanCover.setImageResource(R.drawable.btn_small_zan);
                // On a cancel, the count drops by one and zanState becomes "0".
                activity.song.setFlowerCount(activity.song.getFlowerCount() - 1);
                activity.showToast("取消小红花成功！");
            }

            // The label is rebuilt from the song's count after either change. For example, a count
            // of 5 becomes "6" after a send or "4" after a cancel.
            activity.zanNumberText.setText(activity.song.getFlowerCount().toString());

        } else if (resCode == null || !resCode.equals("1")) {
            // Code "1" matches neither branch, so it changes nothing and shows no toast. Any other
            // code, or none at all, shows this failure text.
            activity.showToast("送小红花失败！");
        }
    }

    @Override
    public void onError(Exception ex) {
        // Same as a failed reply: the button becomes usable again and the failure text is shown.
        activity.zanButton.setEnabled(true);
        activity.showToast("送小红花失败！");
    }
}
