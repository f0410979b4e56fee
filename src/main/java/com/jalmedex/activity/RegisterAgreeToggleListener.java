/*
 * Flips the activity's agreed flag on each click and swaps the checkbox image to match, so the
 * image always mirrors the flag that submission checks.
 */
package com.jalmedex.activity;

import android.view.View;

import com.jalmedex.R;

class RegisterAgreeToggleListener implements View.OnClickListener {

	final RegisterUserActivity activity;
	
	RegisterAgreeToggleListener(RegisterUserActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(activity.agreed) {
			activity.agreeImage.setImageResource(R.drawable.iconfont_disagree);
			activity.agreed = false;
		} else {
			activity.agreeImage.setImageResource(R.drawable.iconfont_agree);
			activity.agreed = true;				
		}
	}
}
