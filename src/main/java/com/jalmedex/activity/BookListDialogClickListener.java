/*
 * Click handler for the confirm button of the error dialog that BookListCallback shows; a click
 * changes no state.
 */
package com.jalmedex.activity;

import android.content.DialogInterface;

class BookListDialogClickListener implements DialogInterface.OnClickListener {

	BookListDialogClickListener(BookListCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
	}

	final BookListCallback callback;
}
