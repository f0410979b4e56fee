/*
 * Shows a web page inside the app, under a title bar with a back button. The address and title
 * come from the "detailURL" and "detailTitle" intent extras. JavaScript and wide-viewport layout
 * are turned on, page events go to WebViewPageClient, and loading starts at the end of onCreate.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmedex.R;

public class WebViewActivity extends BaseActivity {
	private String url;
	private String title;

	private ImageView backButton = null;
	private TextView titleText = null;

	private WebView webView;
	LinearLayout loadingLayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.webview_activity);
		Intent intent = getIntent();
		url = intent.getStringExtra("detailURL");
		title = intent.getStringExtra("detailTitle");
		
		
		backButton = (ImageView) this.findViewById(R.id.back_button);
		titleText = (TextView) this.findViewById(R.id.play_title_text);
		webView = (WebView) findViewById(R.id.wv_web);
		loadingLayout = (LinearLayout) findViewById(R.id.ll_loadingProgress);
		
		backButton.setOnClickListener(new WebViewCloseListener(this));
		
        titleText.setText(title);
        WebSettings settings = webView.getSettings();
        
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        // Set before loadUrl so the client sees the first page load as well.
        webView.setWebViewClient(new WebViewPageClient(this));
        webView.loadUrl(url);
    }
	
	
	
}
