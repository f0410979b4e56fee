/*
 * Opens the terms page in a web view, passing the activity's protocol URL and a fixed title
 * through the detailURL and detailTitle extras.
 */
package com.jalmedex.activity;

import android.content.Intent;
import android.view.View;

class RegisterAgreementClickListener implements View.OnClickListener {

	final RegisterUserActivity activity;
	
	RegisterAgreementClickListener(RegisterUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, WebViewActivity.class);
		intent.putExtra("detailURL", activity.protocolUrl);
		intent.putExtra("detailTitle", "条款声明");
		activity.startActivity(intent);
	}
}
