/*
 * Shows a title-less about screen whose back button is handled by AboutBackClickListener and whose
 * version text comes from ChannelUtils.getVersionLabel.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmedex.R;
import com.jalmedex.util.ChannelUtils;

public class AboutActivity extends BaseActivity {

	private ImageView backButton;
	private TextView versionText;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because Android throws if it is
		// called after the content is set, so this order is fixed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about_activity);
		
		backButton = (ImageView) findViewById(R.id.back_button);
		versionText = (TextView) findViewById(R.id.version_text);
		
		backButton.setOnClickListener(new AboutBackClickListener(this));
		
		versionText.setText(ChannelUtils.getVersionLabel(AboutActivity.this));
	}
	
}
