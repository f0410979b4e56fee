/*
 * List-end callback that asks the paint activity to load the page after audioPage, for example
 * page 3 when audioPage is 2.
 */
package com.jalmedex.activity;

import com.jalmedex.controls.LoadMoreListView;

class LoadMoreListener implements LoadMoreListView.OnLoadMoreListener {

    final WeiPaintActivity activity;

    LoadMoreListener(WeiPaintActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadAudios(activity.audioPage + 1);
    }

}
