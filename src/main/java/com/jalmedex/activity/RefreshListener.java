/*
 * Swipe-to-refresh callback that has the paint activity reload its content through reloadAll,
 * rather than fetching one more page.
 */
package com.jalmedex.activity;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * 刷新监听
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final WeiPaintActivity activity;
    RefreshListener(WeiPaintActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onRefresh() {
        activity.reloadAll();
    }
}
