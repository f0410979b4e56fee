package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the album detail screen for any row; the clicked position is not passed on, so every row
 * leads to the same screen.
 */
class MineDownloadAlbumItemListener implements AdapterView.OnItemClickListener{    
    private final MyDownloadsActivity activity;

	MineDownloadAlbumItemListener(MyDownloadsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		Intent intent = new Intent(this.activity,MineMyDownloadAlbumDetailActivity.class);
		activity.startActivity(intent);
	}

}
