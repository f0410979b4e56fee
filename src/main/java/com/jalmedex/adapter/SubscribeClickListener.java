/*
 * Opens the album detail screen for a tapped subscription cell. It reads the AudioItem from the
 * view tag and passes that item's channel id, name and picture as intent extras.
 */
package com.jalmedex.adapter;

import android.content.Intent;
import android.view.View;

import com.jalmedex.activity.WeiListenAlbumDetailActivity;
import com.jalmedex.model.AudioItem;

class SubscribeClickListener implements View.OnClickListener {
        
        final SubscribeListAdapter adapter;

        SubscribeClickListener(SubscribeListAdapter adapter) {
            this.adapter = adapter;
        }

		@Override
		public void onClick(View v) {
			// SubscribeListAdapter sets this tag only on cells that hold an item.
			AudioItem item = (AudioItem) v.getTag();

			Intent intent = new Intent(adapter.activity, WeiListenAlbumDetailActivity.class);
			intent.putExtra("wei.listen.channel.id.tag", item.getChannelId());
			intent.putExtra("wei.listen.channel.name.tag", item.getChannelName());
			intent.putExtra("wei.listen.channel.pic.tag", item.getChannelPic());
			adapter.activity.startActivity(intent);
		}
}
