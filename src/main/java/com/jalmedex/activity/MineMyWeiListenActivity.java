/*
 * Switches between a subscription tab and a download tab, each shown as a fragment in
 * fl_my_wei_listen_content. The activity is itself the click listener for both tabs and the back
 * button. Selecting a tab swaps the text colour and background of both labels and replaces the
 * container with a new fragment instance. Subscriptions are shown first.
 */
package com.jalmedex.activity;

import android.annotation.SuppressLint;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmedex.R;
import com.jalmedex.fragment.DownloadFragment;
import com.jalmedex.fragment.SubscribeFragment;

/**
 * 
 * 我的微听界面<br>
 */
@SuppressLint("NewApi")
public class MineMyWeiListenActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * 返回按钮<br>
	 */
	private ImageView backButton;
	/**
	 * 订阅选项卡<br>
	 */
	private TextView subscribeText;
	/**
	 * 下载选项卡<br>
	 */
	private TextView downloadText;
	/**
	 * These fields get a fresh instance on every tab tap; the earlier fragment is replaced, not
	 * reused.
	 */
	DownloadFragment downloadFragment;
	SubscribeFragment subscribeFragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mine_my_wei_listen_activity);

		backButton = (ImageView) findViewById(R.id.back_button);
		subscribeText = (TextView) findViewById(R.id.tv_dingyue);
		downloadText = (TextView) findViewById(R.id.tv_download);

		subscribeText.setOnClickListener(this);// 订阅选项卡点击事件
		downloadText.setOnClickListener(this);// 下载选项卡点击事件
		backButton.setOnClickListener(this);// 返回按钮点击事件

		showSubscribeTab();
	}

	@Override
	public void onClick(View v) {
		// A transaction is begun on every click and committed at the end, including for the back
		// button, where it is empty.
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();

		switch (v.getId()) {
		case R.id.tv_dingyue:
			subscribeText.setTextColor(getResources().getColor(
					R.color.app_style_white_color));
			downloadText.setTextColor(getResources().getColor(
					R.color.app_style_black_color));
			// View.setBackground needs API level 16, which is why the class suppresses NewApi.
			subscribeText
					.setBackground(getResources()
							.getDrawable(
									R.drawable.style_my_wei_listen_select_button));
			downloadText
					.setBackground(getResources()
							.getDrawable(
									R.drawable.style_my_wei_listen_normal_button));

			// A new SubscribeFragment is created each time, so tapping the selected tab again
			// still rebuilds its content.
			subscribeFragment = new SubscribeFragment();
			transaction.replace(R.id.fl_my_wei_listen_content,
					subscribeFragment);
			break;
		case R.id.tv_download:
			subscribeText.setTextColor(getResources().getColor(
					R.color.app_style_black_color));
			subscribeText
					.setBackground(getResources()
							.getDrawable(
									R.drawable.style_my_wei_listen_normal_button));
			downloadText.setTextColor(getResources().getColor(
					R.color.app_style_white_color));
			downloadText
					.setBackground(getResources()
							.getDrawable(
									R.drawable.style_my_wei_listen_select_button));
			downloadFragment = new DownloadFragment();
			transaction.replace(R.id.fl_my_wei_listen_content,
					downloadFragment);
			break;
		// After finish, the switch falls through to committing the empty transaction.
		case R.id.back_button:
			finish();
			break;
		}
		transaction.commit();
	}

	/**
	 * 订阅选项卡<br>
	 */
	private void showSubscribeTab() {
		subscribeText.setTextColor(getResources().getColor(
				R.color.app_style_white_color));
		downloadText.setTextColor(getResources().getColor(
				R.color.app_style_black_color));
		subscribeText.setBackground(getResources().getDrawable(
				R.drawable.style_my_wei_listen_select_button));
		downloadText.setBackground(getResources().getDrawable(
				R.drawable.style_my_wei_listen_normal_button));

		// Same switch as the subscription case in onClick, run once at creation so the screen
		// opens on subscriptions.
		FragmentTransaction transaction = getFragmentManager()
				.beginTransaction();
		subscribeFragment = new SubscribeFragment();
		transaction.replace(R.id.fl_my_wei_listen_content, subscribeFragment);
		transaction.commit();
	}
}
