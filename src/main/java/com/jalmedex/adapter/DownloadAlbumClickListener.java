/*
 * Opens the album detail screen for a tapped album row. It passes on the channelId and channelName
 * that DownloadAlbumListAdapter stored in the row's tag map as intent extras, and uses the
 * adapter's activity as the context.
 */
package com.jalmedex.adapter;

import android.content.Intent;
import android.view.View;

import com.jalmedex.activity.MineMyDownloadAlbumDetailActivity;

import java.util.Map;

class DownloadAlbumClickListener implements View.OnClickListener {
        
        final DownloadAlbumListAdapter adapter;

        DownloadAlbumClickListener(DownloadAlbumListAdapter adapter) {
            this.adapter = adapter;
        }

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(adapter.activity, MineMyDownloadAlbumDetailActivity.class);
			intent.putExtra("channelId", ((Map<String, String>)v.getTag()).get("channelId"));
			intent.putExtra("channelName", ((Map<String, String>)v.getTag()).get("channelName"));
			adapter.activity.startActivity(intent);
		}
}
