/*
 * Shows WebViewActivity's loading layout while a page loads and hides it when loading finishes,
 * after the base WebViewClient has handled each event.
 */
package com.jalmedex.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewPageClient extends WebViewClient {

	final WebViewActivity activity;

	WebViewPageClient(WebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.loadingLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// INVISIBLE keeps the layout's space reserved, unlike GONE.
		activity.loadingLayout.setVisibility(View.INVISIBLE);
	}

}
