/*
 * Handles the publish button by picking one of three paths: a user who is not logged in is sent to
 * the login screen, a user whose real name is missing is asked to complete the profile, and anyone
 * else sees a progress dialog while the activity sends the publish request.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.jalmedex.MyApplication;

class PublishClickListener implements View.OnClickListener {

	final PublishWeiPaintBookActivity activity;
	
	PublishClickListener(PublishWeiPaintBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(!MyApplication.getInstance().isLoggedIn()) {
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else if(MyApplication.getInstance().getUserInfo().getRealName()==null||MyApplication.getInstance().getUserInfo().getRealName().equals("")) {
			// A null or empty real name counts as an incomplete profile; the positive button opens
			// profile editing and the negative one does nothing.
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("发布绘本需要完善宝宝的资料哦！");
			builder.setPositiveButton("完善资料", new PublishCompleteProfileListener(this));
			builder.setNegativeButton("取消", new PublishCancelListener(this));
			builder.create().show();
		} else {
			activity.showProgressDialog();
			activity.sendPublishRequest();
		}
	}
}
