/*
 * Opens LittleFriendsCirclePlayDetailActivity for the tapped collection entry and passes the
 * ActivityItem as an extra under the detail data key.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalmedex.model.ActivityItem;

class CollectionItemClickListener implements AdapterView.OnItemClickListener {

   final MineMyCollectionsActivity activity;
 
   CollectionItemClickListener(MineMyCollectionsActivity activity) {
	   	this.activity = activity;
   }
 
   @Override
   public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
	   // position indexes the adapter's item list directly, so the list must have no header rows
	   // that shift positions.
	   ActivityItem item = activity.collectionsAdapter.getItems().get(position);
	   
	   Intent intent = new Intent(activity, LittleFriendsCirclePlayDetailActivity.class);
	   // ActivityItem must be Serializable or Parcelable for putExtra to accept it.
	   intent.putExtra("little.friends.circle.detail.data.tag", item);
	   activity.startActivity(intent);
   }
}
