/*
 * Requests the page after activity.page when the list view reaches its end. page itself is
 * advanced by CollectionsListCallback after a full page.
 */
package com.jalmedex.activity;

import com.jalmedex.controls.LoadMoreListView;

class CollectionsLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {

   
   final MineMyCollectionsActivity activity;
  
   CollectionsLoadMoreListener(MineMyCollectionsActivity activity) {
      this.activity = activity;
   }
		
   @Override
   public void onLoadMore() {
	   activity.loadPage(activity.page + 1);
   }

}
