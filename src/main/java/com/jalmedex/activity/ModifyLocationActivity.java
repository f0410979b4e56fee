/*
 * Builds the location-editing screen. The back button, save button, note row and two city rows are
 * bound to listeners that each receive this activity, and a fixed note naming Shanghai as the
 * located city is shown. Three select icons are looked up and kept in fields, but this class never
 * changes them.
 */
package com.jalmedex.activity;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmedex.R;

/**
 * 
 * 修改地址界面<br>
 */
public class ModifyLocationActivity extends BaseActivity {
	/**
	 * 返回按钮<br>
	 */
	private ImageView backButton;
	/**
	 * 保存按钮<br>
	 */
	private TextView saveButton;
	/**
	 * 默认位置<br>
	 */
	private TextView locationNoteText;
	/**
	 * 备注布局<br>
	 */
	private LinearLayout noteLayout;
	/**
	 * 上海布局<br>
	 */
	private LinearLayout shanghaiLayout;
	/**
	 * 北京布局<br>
	 */
	private LinearLayout beijingLayout;
	/**
	 * 上海选中图标<br>
	 */
	private ImageView shanghaiSelectIcon;
	/**
	 * 北京选中图标<br>
	 */
	private ImageView beijingSelectIcon;
	/**
	 * 第三个选中图标<br>
	 */
	private ImageView thirdSelectIcon;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.modify_location_activity);

		backButton = (ImageView) findViewById(R.id.back_button);
		saveButton = (TextView) findViewById(R.id.save_button);
		locationNoteText = (TextView) findViewById(R.id.location_note_text);
		noteLayout = (LinearLayout) findViewById(R.id.note_layout);
		shanghaiLayout = (LinearLayout) findViewById(R.id.shanghai_layout);
		beijingLayout = (LinearLayout) findViewById(R.id.beijing_layout);
		// select_image1 and select_image2 are kept as the Shanghai and Beijing icons;
		// select_image3 has no row or listener bound here.
		shanghaiSelectIcon = (ImageView) findViewById(R.id.select_image1);
		beijingSelectIcon = (ImageView) findViewById(R.id.select_image2);
		thirdSelectIcon = (ImageView) findViewById(R.id.select_image3);

		backButton.setOnClickListener(new ModifyLocationBackListener(this));// 返回按钮监听
		saveButton.setOnClickListener(new ModifyLocationSaveListener(this));// 保存按钮监听
		// The whole note row is clickable, not only its text.
		noteLayout.setOnClickListener(new ModifyLocationNoteListener(this));// 点击备注
		shanghaiLayout.setOnClickListener(new ModifyLocationShanghaiListener(
				this));// 选中上海
		beijingLayout
				.setOnClickListener(new ModifyLocationBeijingListener(this));// 选中北京

		// The note text is fixed here, whatever the device's position.
		locationNoteText.setText("定位城市：上海");
	}
}
