/*
 * Sends a flower for the current song when the user taps the flower button. A logged-out user goes
 * to LoginActivity instead. When zanState is "1", which FlowerStatusCallback sets from the server,
 * a dialog says only one flower can be sent per day.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jalmedex.MyApplication;
import com.jalmedex.R;

class FlowerButtonListener implements View.OnClickListener {
    final WeiPaintSongDetailActivity activity;

    FlowerButtonListener(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!MyApplication.getInstance().isLoggedIn()) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            return;
        }

        if (activity.zanState != null && activity.zanState.equals("1")) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setIcon(R.drawable.index_btn_bo_flower);
            dialog.setTitle("每天只能送一朵小红花哦！");
            dialog.setPositiveButton("确定", new FlowerDialogOkListener(this));
            dialog.create().show();
        } else {
            // The button is disabled before the request, so repeated taps cannot send again while
            // it stays disabled.
            activity.zanButton.setEnabled(false);
            activity.sendFlower("1");
        }
    }
}
