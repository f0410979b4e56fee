package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

import com.jalmedex.model.PaintLookData;

class SongDetailPublishClickListener implements View.OnClickListener {

	SongDetailPublishClickListener(WeiPaintSongDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		// Copies the song's fields into a PaintLookData handed to the record screen.
		PaintLookData ld = new PaintLookData();
		ld.setPicScene(activity.song.getPicScene());
		ld.setName(activity.song.getName());
		ld.setPicbookId(activity.song.getPicbookId());
		ld.setPicUrl(activity.song.getPicUrl());
		ld.setDescription(activity.song.getDescription());
		Intent i = new Intent(activity, WeiPaintPublishRecordActivity.class);
		// The record screen must read the extra with this same key.
		i.putExtra("wei.paint.look.pic.data.tag", ld);
		activity.startActivity(i);
	}

	final WeiPaintSongDetailActivity activity;
}
