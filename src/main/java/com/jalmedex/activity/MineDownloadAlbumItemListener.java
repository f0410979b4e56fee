/*
 * Opens MineMyDownloadAlbumDetailActivity from MyDownloadsActivity, identifying the tapped album
 * by its id and name.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalmedex.model.download.DownloadAlbum;

/**
 * Opens the album detail screen of the clicked row's album.
 */
class MineDownloadAlbumItemListener implements AdapterView.OnItemClickListener{    
    private final MyDownloadsActivity activity;

	MineDownloadAlbumItemListener(MyDownloadsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this.activity,MineMyDownloadAlbumDetailActivity.class);
		DownloadAlbum album = activity.adapter.getItems().get(position);
		// Only the id and name travel, as the channelId and channelName extras; the DownloadAlbum
		// object itself is not passed to the receiving screen.
		intent.putExtra("channelId", album.getId());
		intent.putExtra("channelName", album.getName());
		activity.startActivity(intent);
	}

}
