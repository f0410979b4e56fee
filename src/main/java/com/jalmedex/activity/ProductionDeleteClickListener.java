/*
 * Click handler for the delete button of WeiPaintSongDetailActivity. It shows a short toast, then
 * builds a confirmation AlertDialog whose buttons are ProductionDeleteConfirmListener and
 * ProductionDeleteCancelListener. Both are given this listener, so they reach the activity through
 * its field.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * Asks for confirmation before the delete action. Only the positive button does anything.
 */
class ProductionDeleteClickListener implements View.OnClickListener {
    final WeiPaintSongDetailActivity activity;

    ProductionDeleteClickListener(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showToast("确认删除");
        // The activity is the dialog's context, so the dialog opens over that screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("确认删除这幅微绘吗？");
        builder.setPositiveButton("确定", new ProductionDeleteConfirmListener(this));
        builder.setNegativeButton("取消", new ProductionDeleteCancelListener(this));
        // show returns at once; deletion starts only later, from the confirm button's callback.
        builder.create().show();
    }
}
