/*
 * Lets the user sign up for an activity or cancel a sign-up. The ActivityItem arrives in the
 * intent under DETAIL_DATA_TAG, and an isSign string picks the mode: a value of 1 relabels the
 * button and loads the saved entry through queryRegistration. The listener classes receive this
 * activity, and the package-visible methods showSexDialog, submitRegistration and
 * cancelRegistration are reachable from them. Every request is a JSON body sent through
 * HttpMapTask with its own callback.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.model.ActivityItem;
import com.jalmedex.net.task.HttpMapTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

/* 
 * 活动报名界面
 */

public class LittleFriendsCircleActivityRegisterActivity extends BaseActivity {
	/**
	 * Intent extra key for the ActivityItem. Callers must put a Serializable ActivityItem under
	 * it, because activityInfo supplies the ActivityID in every request.
	 */
	public static final String DETAIL_DATA_TAG = "little.friends.circle.detail.data.tag";
	
	private ActivityItem activityInfo = null;
	String signFlag;
	private ImageView backButton;
	private Button registerButton;
	EditText numberText;
	EditText sexText;
	EditText ageText;
	EditText nameText;
	
	/**
	 * Choices for the sex picker; index 0 is preselected in the dialog.
	 */
	String[] SEX_OPTIONS = new String[] {"男孩", "女孩"};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.little_friends_circle_activity_register_activity);

		activityInfo = (ActivityItem) getIntent().getSerializableExtra(DETAIL_DATA_TAG);
		signFlag = getIntent().getStringExtra("isSign");
		backButton = (ImageView) findViewById(R.id.back_button);
		registerButton = (Button) findViewById(R.id.register_button);
		nameText = (EditText) findViewById(R.id.name_text);
		numberText = (EditText) findViewById(R.id.number_text);
		sexText = (EditText) findViewById(R.id.sex_text);
		ageText = (EditText) findViewById(R.id.age_text);
		
		backButton.setOnClickListener(new RegisterBackListener(this));
		sexText.setOnClickListener(new RegisterSexFieldClickListener(this));
		registerButton.setOnClickListener(new RegisterConfirmListener(this));
		// Only 1 changes anything: the button is relabelled and the saved entry is queried. A
		// value of 0 or any other value leaves the plain sign-up form.
		if(!signFlag.equals("0")) {
			if(signFlag.equals("1")) {
				registerButton.setText("取消报名");
				queryRegistration();
			} 
		} 
	}
	
	final void showSexDialog() {
		  AlertDialog.Builder builder = new AlertDialog.Builder(this);
		  // Checked index 0 preselects the first option, and RegisterSexPickerListener receives
		  // the index the user taps.
		  builder.setSingleChoiceItems(SEX_OPTIONS, 0, new RegisterSexPickerListener(this));
		  builder.show();
	}
	
	private void queryRegistration() {
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", "C14");
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", DATE_FORMAT.format(new Date()));
			body.put("UserID",
					MyApplication.getInstance().getUserInfo().getUserId());
			// Sends only the user and activity IDs, unlike the sign-up request.
			body.put("ActivityID", activityInfo.getActivityId());
		} catch (Exception e) {
		}
		String[] params = new String[] { "http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				body.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new RegisterInfoLoadCallback(this));
		task.execute(params);
	}
	
	final void submitRegistration() {
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", "C11");
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", DATE_FORMAT.format(new Date()));
			body.put("UserID",
					MyApplication.getInstance().getUserInfo().getUserId());
			body.put("ActivityID",activityInfo.getActivityId());
			body.put("ActivityName", activityInfo.getActivityName());
			// Form fields are sent as typed, with no checks here. Age goes out as a string rather
			// than a number, and an empty field sends an empty string.
			body.put("Name", nameText.getText().toString());
			body.put("Linknumber", numberText.getText().toString());
			body.put("Sex", sexText.getText().toString());
			body.put("Age", ageText.getText().toString());
		} catch (Exception e) {
		}
		String[] params = new String[] { "http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				body.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new RegisterCallback(this));
		task.execute(params);
	}

	/**
	 * Carries the same two IDs as the query, but with its own request type, and
	 * CancelRegisterCallback handles the reply.
	 */
	final void cancelRegistration() {
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", "C12");
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", DATE_FORMAT.format(new Date()));
			body.put("UserID",
					MyApplication.getInstance().getUserInfo().getUserId());
			body.put("ActivityID", activityInfo.getActivityId());
		} catch (Exception e) {
		}
		String[] params = new String[] { "http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				body.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new CancelRegisterCallback(this));
		task.execute(params);

	}
	
	/**
	 * Shared by all three requests; HH is the 24-hour clock, so 3 pm formats as 15.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
}
