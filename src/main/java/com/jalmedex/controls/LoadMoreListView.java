/*
 * Turns scrolling to the last row into a single onLoadMore call per page. hasMore and loading gate
 * the call, and setHasMore or onLoadMoreComplete must be called after each page to allow the next.
 */
package com.jalmedex.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks for the next page when its last row shows and more pages remain.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

	/** Called when the next page should be loaded. */
	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	private OnLoadMoreListener loadMoreListener;
	// true once a page said more follow; cleared while the next page loads
	private boolean hasMore = false;
	private boolean loading = false;

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(this);
	}

	public void setNextPageDataListener(OnLoadMoreListener listener) {
		this.loadMoreListener = listener;
	}

	/** Ends a page load; true means another page can be asked for. */
	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
		this.loading = false;
	}

	/** Same as setHasMore. */
	public void onLoadMoreComplete(boolean hasMore) {
		setHasMore(hasMore);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, with 20 rows, the first visible at 15 and 5 visible, 15 + 5 >= 20 fires; an
		// empty list never does.
		if (loadMoreListener != null && hasMore && !loading && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			// Set before the call, so further scroll events cannot request the same page twice.
			loading = true;
			loadMoreListener.onLoadMore();
		}
	}
}
