/*
 * Publish button handler that copies the current song's scene, name, book id, picture and
 * description into a PaintLookData and opens the recording activity with it.
 */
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
		PaintLookData lookData = new PaintLookData();
		lookData.setPicScene(activity.song.getPicScene());
		lookData.setName(activity.song.getName());
		lookData.setPicbookId(activity.song.getPicbookId());
		lookData.setPicUrl(activity.song.getPicUrl());
		lookData.setDescription(activity.song.getDescription());
		Intent intent = new Intent(activity, WeiPaintPublishRecordActivity.class);
		// The recording screen must read the extra under this same key; passing the object in an
		// Intent requires PaintLookData to be Serializable or Parcelable.
		intent.putExtra("wei.paint.look.pic.data.tag", lookData);
		activity.startActivity(intent);
	}

	final WeiPaintSongDetailActivity activity;
}
