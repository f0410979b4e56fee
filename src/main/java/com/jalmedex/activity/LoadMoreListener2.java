package com.jalmedex.activity;

import com.jalmedex.controls.LoadMoreListView;

class LoadMoreListener2 implements LoadMoreListView.OnLoadMoreListener {
    final WeiPaintSongDetailActivity activity;

    LoadMoreListener2(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one fully received. pageIndex starts the cycle at -1.
        activity.loadPage(activity.pageIndex + 1);
    }
}
