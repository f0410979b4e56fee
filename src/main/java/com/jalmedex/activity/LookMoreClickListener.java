/*
 * Click handler for the look-more button; it opens WeiPaintLookMoreActivity from the paint
 * activity with a plain intent that carries no extras.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

/**
 * 查看更多按钮的点击事件
 */
class LookMoreClickListener implements View.OnClickListener {
    final WeiPaintActivity activity;
    LookMoreClickListener(WeiPaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, WeiPaintLookMoreActivity.class);
        activity.startActivity(intent);
    }
}
