/*
 * Click handler for the register screen's confirm button, branching on the activity's signFlag.
 * With "0", it checks that the name, number, sex and age fields are all non-empty, stops at the
 * first empty one with a fixed notice, and otherwise calls submitRegistration. With "1", it opens
 * a confirmation dialog whose positive button leads to cancelRegistration. Any other flag does
 * nothing.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.view.View;

class RegisterConfirmListener implements View.OnClickListener  {

	/**
	 * Package-visible so that the dialog listeners built below can reach the activity through this
	 * listener.
	 */
	final LittleFriendsCircleActivityRegisterActivity activity;
	
	RegisterConfirmListener(LittleFriendsCircleActivityRegisterActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// signFlag must be non-null, since equals is called on it directly.
		if (activity.signFlag.equals("0")){
			//报名
			String nameString = activity.nameText.getText().toString();
			if(nameString == null || !(nameString.length() > 0)){
				activity.showToast("\u59d3\u540d\u8f93\u5165\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				return;
			} 
			
			String numberString = activity.numberText.getText().toString();
			if(numberString == null || !(numberString.length() > 0)){
				activity.showToast("\u7535\u8bdd\u8f93\u5165\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				return;
			} 
			String sexString = activity.sexText.getText().toString();
			if(sexString == null || !(sexString.length() > 0)){
				activity.showToast("\u6027\u522b\u8f93\u5165\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				return;
			} 			
			String ageString = activity.ageText.getText().toString();
			if(ageString == null || !(ageString.length() > 0)){
				activity.showToast("\u5e74\u9f84\u4e0d\u80fd\u4e3a\u7a7a\uff01");
				return;
			}
			activity.submitRegistration();
		} else if (activity.signFlag.equals("1")){
			//取消报名
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("\u786e\u8ba4\u53d6\u6d88\u62a5\u540d\uff1f");			
			builder.setPositiveButton("\u786e\u5b9a",new RegisterCancelConfirmListener(this));
			builder.setNegativeButton("\u53d6\u6d88", new RegisterDialogNoopListener(this));
			builder.create().show();
		}
		
	}

}
