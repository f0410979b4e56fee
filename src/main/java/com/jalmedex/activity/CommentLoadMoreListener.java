/*
 * Bridges the comment list's load-more event to the song detail screen, asking it each time for
 * the page after its current pageIndex.
 */
package com.jalmedex.activity;

import com.jalmedex.controls.LoadMoreListView;

class CommentLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final WeiPaintSongDetailActivity activity;

    CommentLoadMoreListener(WeiPaintSongDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // Requests the page after the last one fully received. pageIndex starts the cycle at -1.
        activity.loadPage(activity.pageIndex + 1);
    }
}
