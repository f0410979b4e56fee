/*
 * Builds the nickname editing screen and hands its back and save clicks to listeners that receive
 * this activity; this class never reads nickNameEdit itself.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmedex.R;

public class ModifyNickNameActivity extends BaseActivity {
	/**
	 * 返回按钮<br>
	 */
	private ImageView backButton;
	/**
	 * 编辑框<br>
	 */
	private EditText nickNameEdit;
	/**
	 * 保存按钮<br>
	 */
	private TextView saveButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.modify_nick_name_activity);

		backButton = (ImageView) findViewById(R.id.back_button);
		nickNameEdit = (EditText) findViewById(R.id.edit_text);
		saveButton = (TextView) findViewById(R.id.save_button);

		backButton.setOnClickListener(new ModifyNickNameBackListener(this));// 返回按钮监听
		saveButton.setOnClickListener(new ModifyNickNameSaveListener(this));// 保存按钮监听
	}
}
