package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.net.task.HttpMapTask;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

/* 
 * 反馈界面
 */

public class FeedBackActivity extends BaseActivity{
	private ImageView backButton;
	private Button confirmButton;
	EditText opinionText;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.feed_back_activity);
		this.setTheme(android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);
		
		backButton = (ImageView) findViewById(R.id.back_button);
		opinionText = (EditText) findViewById(R.id.et_opinion);
		confirmButton = (Button) findViewById(R.id.btn_confirm_commit);

		backButton.setOnClickListener(new FeedBackCloseListener(this));
		confirmButton.setOnClickListener(new FeedbackSubmitClickListener(this));
	}
	
	final void submitFeedback() {
		JSONObject body = new JSONObject();
		try {
			body.put("RequestType", "E02");
			body.put("UUID", UUID.randomUUID().toString());
			body.put("SendTime", DATE_FORMAT.format(new Date()));
			
			body.put("UserID", MyApplication.getInstance().getUserInfo()
					.getUserId());
			body.put("Text", opinionText.getText().toString());
		} catch (Exception e) {
		}
		String[] setDataParams = new String[] {
				"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				body.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new FeedBackSubmitCallback(this));
		task.execute(setDataParams);
	
	
	}

	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	}
