/*
 * Asks MyDingyuesActivity for the page after page. For example, once a first full page has set
 * page to 0, scrolling down requests page 1.
 */
package com.jalmedex.activity;

import com.jalmedex.controls.LoadMoreListView;

class DingyuesLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final MyDingyuesActivity activity;

    DingyuesLoadMoreListener(MyDingyuesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        activity.loadPage(activity.page + 1);
    }
}
