/*
 * Fills the register screen with an existing registration when the server returns code "0". The
 * name, linknumber, sex and age values go into the four text fields, and each field is then
 * disabled so the shown data cannot be edited. Code "1" shows errorMessage or a fixed failure
 * text. Any other code, a null code or an exception shows that failure text and leaves the fields
 * as they were.
 */
package com.jalmedex.activity;

import com.jalmedex.net.task.ResultCallback;
import java.util.Map;

class RegisterInfoLoadCallback implements ResultCallback<Map<String, Object>> {

	private final LittleFriendsCircleActivityRegisterActivity activity;
	
	RegisterInfoLoadCallback(LittleFriendsCircleActivityRegisterActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSuccess(Map<String, Object> result) {
		String responseCode = (String)result.get("responseCode");
		if (responseCode != null && responseCode.equals("0")){
			activity.nameText.setText((String)result.get("name"));
			// Each field is disabled right after it is filled, so a loaded registration is shown
			// read-only while RegisterConfirmListener can still read it.
			activity.nameText.setEnabled(false);
			activity.numberText.setText((String)result.get("linknumber"));
			activity.numberText.setEnabled(false);
			activity.sexText.setText((String)result.get("sex"));
			activity.sexText.setEnabled(false);
			activity.ageText.setText((String)result.get("age"));
			activity.ageText.setEnabled(false);
		} else if (responseCode != null && responseCode.equals("1")){
			String errorMessage = (String)result.get("errorMessage");
			if (errorMessage != null){
				activity.showToast(errorMessage);
			} else {
				activity.showToast("\u83b7\u53d6\u62a5\u540d\u4fe1\u606f\u5931\u8d25\uff01");
			}
		} else  {
			activity.showToast("\u83b7\u53d6\u62a5\u540d\u4fe1\u606f\u5931\u8d25\uff01");
		}
	}

	@Override
	public void onError(Exception exception) {
		activity.showToast("\u83b7\u53d6\u62a5\u540d\u4fe1\u606f\u5931\u8d25\uff01");
	}

}
