/*
 * Builds the main screen as a TabHost with four activity tabs, each shown by an inflated
 * icon-and-text indicator, and lays a guide view over it on first use. addTab returns each
 * indicator so that onCreate can replace the click handling of the circle and mine indicators with
 * TabLoginClickListener, which is given tab indexes 2 and 3. TabChangeListener then follows tab
 * switches. Whether the guide shows depends on a boolean read from shared preferences under
 * Constants.MAIN_GUIDE_TAG, and the two guide views each get their own click listener.
 */
package com.jalmedex.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.jalmedex.R;
import com.jalmedex.util.Constants;

/**
 * 主界面: four tabs (微绘, 微听, 小伙伴圈, 我的). The circle and mine tabs ask for a login first. On first
 * use a guide overlay is shown over the tabs.
 */
public class MainTabActivity extends TabActivityBase {

	View weiPaintGuide;
	View weiListenGuide;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_tab_activity);

		TabHost tabHost = getTabHost();
		// The order of these calls fixes the tab indexes: wei_paint is 0, wei_listen is 1, the
		// circle is 2 and mine is 3. The numbers passed to TabLoginClickListener below depend on
		// this order.
		addTab(tabHost, "wei_paint", R.string.main_tab_wei_paint,
				R.drawable.main_tab_item_image_wei_paint, WeiPaintActivity.class);
		addTab(tabHost, "wei_listen", R.string.main_tab_wei_listen,
				R.drawable.main_tab_item_image_wei_listen, WeiListenActivity.class);
		View circleIndicator = addTab(tabHost, "little_friend_circle", R.string.main_tab_little_friend_circle,
				R.drawable.main_tab_item_image_little_friend_circle, LittleFriendsCircleActivity.class);
		View mineIndicator = addTab(tabHost, "mine", R.string.main_tab_mine,
				R.drawable.main_tab_item_image_mine, MineActivity.class);

		// 小伙伴圈和我的需要登录: this replaces the tab widget's own click handling of those indicators
		circleIndicator.setOnClickListener(new TabLoginClickListener(this, tabHost, 2));
		mineIndicator.setOnClickListener(new TabLoginClickListener(this, tabHost, 3));
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		// Always opens on index 0, the wei_paint tab.
		tabHost.setCurrentTab(0);

		// 首次进入显示导航
		weiPaintGuide = findViewById(R.id.wei_paint_guide);
		weiListenGuide = findViewById(R.id.wei_listen_guide);
		weiPaintGuide.setOnClickListener(new GuideConfirmClickListener(this));
		weiListenGuide.setOnClickListener(new GuideHideClickListener(this));

		SharedPreferences settings = getApplicationContext().getSharedPreferences(Constants.PREFERENCES_TAG,
				Context.MODE_PRIVATE);
		// The flag defaults to false, so a missing value shows the guide. Only the wei_paint guide
		// is made visible here; the listen guide keeps the visibility the layout gives it.
		if (!settings.getBoolean(Constants.MAIN_GUIDE_TAG, false)) {
			weiPaintGuide.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Adds one tab whose body is the given activity, and returns its indicator view.
	 */
	private View addTab(TabHost tabHost, String tag, int textId, int iconId, Class<?> bodyClass) {
		// Inflated with a null parent, so the layout root's own layout params are not applied.
		// Each tab gets a fresh indicator view.
		View indicator = getLayoutInflater().inflate(R.layout.main_tab_item, null);
		ImageView icon = (ImageView) indicator.findViewById(R.id.image_view);
		icon.setImageResource(iconId);
		TextView text = (TextView) indicator.findViewById(R.id.text_view);
		text.setText(textId);

		Intent intent = new Intent(this, bodyClass);
		// Each tag must differ from the others. The tab body is the activity the intent names, run
		// inside the host.
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(indicator).setContent(intent));
		return indicator;
	}
}
