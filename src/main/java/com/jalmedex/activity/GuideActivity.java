/*
 * Shows a four-page swipeable intro before the main screen. onCreate inflates the pages once and
 * puts them in a list that the adapter shares. It also hooks the entry button on the last page to
 * open MainTabActivity. GuidePagerAdapter adds and removes those same View objects as the pager
 * asks, so pages are reused rather than re-inflated. Each creation of this screen also calls
 * MyApplication's sendVersionInfo.
 */
package com.jalmedex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.util.ChannelUtils;
import com.jalmedex.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity {
	private ViewPager guidePager;
	private TextView versionText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.guide_activity);

		// List order is swipe order, and only guidePage3 carries the entry button, so it has to
		// stay last for the button to appear at the end.
		List<View> pages = new ArrayList<View>();
		View guidePage0 = getLayoutInflater().inflate(R.layout.guide_page_index0, null);
		View guidePage1 = getLayoutInflater().inflate(R.layout.guide_page_index1, null);
		View guidePage2 = getLayoutInflater().inflate(R.layout.guide_page_index2, null);
		View guidePage3 = getLayoutInflater().inflate(R.layout.guide_page_index3, null);

		ImageView entryButton = (ImageView) guidePage3.findViewById(R.id.entry_app);
		entryButton.setOnClickListener(new StartMainClickListener());

		pages.add(guidePage0);
		pages.add(guidePage1);
		pages.add(guidePage2);
		pages.add(guidePage3);

		guidePager = (ViewPager) findViewById(R.id.guide_pager);
		guidePager.setAdapter(new GuidePagerAdapter(pages));
		guidePager.setOnPageChangeListener(new PageChangeListener());
		
		versionText = (TextView) guidePage3.findViewById(R.id.tv_version);
		versionText.setText("绘听" + ChannelUtils.getVersionLabel(GuideActivity.this));
		//发送版本信息
		MyApplication.getInstance().sendVersionInfo();
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int arg0) {
			Logger.debug("TODO", "to be continue...");
		}
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			Logger.debug("TODO", "to be continue...");
		}
		@Override
		public void onPageScrollStateChanged(int arg0) {
			Logger.debug("TODO", "to be continue...");
		}
	};
	
	private class StartMainClickListener implements View.OnClickListener {
		@Override
		public void onClick(View arg0) {
			Intent intent = new Intent(GuideActivity.this, MainTabActivity.class);
			GuideActivity.this.startActivity(intent);
			// Finishing removes the guide from the back stack, so pressing back in MainTabActivity
			// does not return here.
			GuideActivity.this.finish();
		}
	}

	private class GuidePagerAdapter extends PagerAdapter {
		public List<View> pages;
		/**
		 * Keeps the caller's list itself rather than a copy, so the count and positions follow
		 * that list.
		 */
		public GuidePagerAdapter(List<View> pages) {
			this.pages = pages;
		}
		/**
		 * Removes the view at that index so instantiateItem can attach the same View again later,
		 * since a View can have only one parent.
		 */
		@Override
		public void destroyItem(View layout, int index, Object arg2) {
			((ViewPager) layout).removeView(pages.get(index));
		}
		@Override
		public void finishUpdate(View arg0) {
			Logger.debug("TODO", "to be continue...");
		}
		@Override
		public int getCount() {
			return pages.size();
		}
		/**
		 * The page view itself is both added to the pager and returned as the key, which is why
		 * isViewFromObject can use a plain identity check.
		 */
		@Override
		public Object instantiateItem(View layout, int index) {
			((ViewPager) layout).addView(pages.get(index), 0);
			return pages.get(index);
		}
		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return (view == obj);
		}
		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
			Logger.debug("TODO", "to be continue...");
		}
		/**
		 * Returning null means the adapter contributes no state when the pager is saved.
		 */
		@Override
		public Parcelable saveState() {
			return null;
		}
		@Override
		public void startUpdate(View arg0) {
			Logger.debug("TODO", "to be continue...");
		}
	};
}
