/*
 * Opens the song detail screen for a tapped cover in WeiPaintAdapter, passing the whole AudioInfo
 * item as an intent extra.
 */
package com.jalmedex.adapter;

import android.content.Intent;
import android.view.View;

import com.jalmedex.activity.WeiPaintSongDetailActivity;
import com.jalmedex.model.AudioInfo;

class DetailClickListener implements View.OnClickListener {

	final WeiPaintAdapter adapter;

	DetailClickListener(WeiPaintAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// The tag holds the row position set in WeiPaintAdapter.getView, so it indexes items
		// directly.
		int position = (Integer) v.getTag();
		AudioInfo audioInfo = adapter.items.get(position);
		Intent intent = new Intent(adapter.activity, WeiPaintSongDetailActivity.class);
		intent.putExtra("wei.paint.song.detail.song.domain.tag", audioInfo);
		adapter.activity.startActivity(intent);
	}

}
