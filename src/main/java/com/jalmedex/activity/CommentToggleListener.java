/*
 * Opens or closes the comment input box on each click and keeps sayIcon at the bottom-right. While
 * the box is open, sayIcon sits above it; while the box is closed, sayIcon sits at the plain
 * margin.
 */
package com.jalmedex.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.jalmedex.util.DensityUtils;

class CommentToggleListener implements View.OnClickListener {
    final WeiPaintSongDetailActivity activity;

    CommentToggleListener(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.sayIcon.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.RIGHT;

        // Only GONE counts as closed; any other visibility is treated as open and gets closed by
        // this click.
        if (activity.commentLayout.getVisibility() == View.GONE) {
            activity.commentLayout.setVisibility(View.VISIBLE);

            // While the box is open, the bottom margin uses openBottomMargin dp so that sayIcon clears the
            // box. The right margin stays at margin dp.
            params.bottomMargin = DensityUtils.dpToPx(activity.getApplicationContext(), activity.openBottomMargin);
            params.rightMargin = DensityUtils.dpToPx(activity.getApplicationContext(), activity.margin);
        } else {
            activity.commentLayout.setVisibility(View.GONE);

            params.bottomMargin = DensityUtils.dpToPx(activity.getApplicationContext(), activity.margin);
            params.rightMargin = DensityUtils.dpToPx(activity.getApplicationContext(), activity.margin);
        }

        // Changing the LayoutParams fields alone does not move the view; setting them back makes
        // the view lay out again.
        activity.sayIcon.setLayoutParams(params);
    }
}
