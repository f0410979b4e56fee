/*
 * Click listener attached to album song download images, holding the adapter that created it.
 */
package com.jalmedex.adapter;

import android.view.View;

class AlbumDetailClickListener implements View.OnClickListener {
	final AlbumDetailAdapter adapter;

	AlbumDetailClickListener(AlbumDetailAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
