/*
 * Builds a PaintLookData from the string values in the clicked view's tag map and opens
 * WeiPaintPublishRecordActivity with it.
 */
package com.jalmedex.adapter;

import android.content.Intent;
import android.view.View;

import com.jalmedex.activity.WeiPaintPublishRecordActivity;
import com.jalmedex.model.PaintLookData;

import java.util.Map;

/**
 * Opens the publish-record screen for the cover that was clicked, using the map on its tag.
 */
class LookMoreCoverClickListener implements View.OnClickListener {
	final LookMoreAdapter adapter;

	LookMoreCoverClickListener(LookMoreAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onClick(View v) {
		// The tag must be a Map of strings set on the cover view; a missing key leaves that field
		// null.
		Map<String, Object> domain = (Map<String, Object>) v.getTag();

		PaintLookData paintLookData = new PaintLookData();
		paintLookData.setPicScene((String) domain.get("picScene"));
		paintLookData.setUserId((String) domain.get("userID"));
		paintLookData.setPicbookUrl((String) domain.get("picbookURL"));
		paintLookData.setPicbookName((String) domain.get("picbookName"));
		paintLookData.setPicbookId((String) domain.get("picbookID"));

		// The adapter's activity is both the intent's context and the one that starts the screen.
		Intent intent = new Intent(adapter.activity,
				WeiPaintPublishRecordActivity.class);
		// The target screen reads the data back under this key.
		intent.putExtra("wei.paint.look.pic.data.tag", paintLookData);
		adapter.activity.startActivity(intent);
	}
}
