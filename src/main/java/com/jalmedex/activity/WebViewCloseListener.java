/*
 * Click handler that closes WebViewActivity by finishing it, whichever view was tapped.
 */
package com.jalmedex.activity;

import android.view.View;

class WebViewCloseListener implements View.OnClickListener {

	final WebViewActivity activity;

	WebViewCloseListener(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
