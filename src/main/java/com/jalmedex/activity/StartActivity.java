/*
 * Shows the launch screen and picks one of two paths using a boolean kept in private shared
 * preferences. While that flag is still false, it shows a one-page ViewPager and stores the flag
 * as true, and a tap on the page opens GuideActivity. Once the flag is true, it shows the start
 * page directly, with a skip text and a runnable posted to run after 3000 ms. Both paths then send
 * a start-data request through HttpMapTask, and push tracking follows the activity's resume and
 * pause.
 */
package com.jalmedex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.ChannelUtils;
import com.jalmedex.util.Logger;
import com.jalmedex.util.SignUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class StartActivity extends Activity {
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	ImageView backgroundImage;
    private TextView skipText;
    Handler handler = new Handler();
    /**
     * Built when the activity object is created and bound to it. It is posted on handler only in
     * the path where the guide flag is already true.
     */
    Runnable skipRunnable = new StartJumpRunnable(this);
    

    private final int defaultIndex = 0;
    private int currentPage;
    private ViewPager viewPager; // 声明一个ViewPager

    private SharedPreferences preferences;
    /**
     * Despite the name, true means the flag was already stored, so the pager path runs only when
     * this is false.
     */
    private boolean showGuide;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// activity was brought to front from an existing task: nothing to start
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;	
		}
		// Must come before either setContentView call below, because Android refuses window
		// features requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		preferences = this.getApplicationContext().getSharedPreferences(
				"shared.preferences.config.tag",
				Context.MODE_PRIVATE);
        // The default of false means a first launch, with no stored key, takes the pager path.
        showGuide = preferences.getBoolean("last.show.start.guide.activity.version.tag", false);
        if (!showGuide) {

        	setContentView(R.layout.start_activity);
    		List<View> views = new ArrayList<View>();
    		LayoutInflater inflater = getLayoutInflater();
    		// 添加图片项
    		View startPage = inflater.inflate(R.layout.start_page_index5, null);
    		LinearLayout clickLayout = (LinearLayout)startPage.findViewById(R.id.all_layout);
    		backgroundImage = (ImageView) startPage.findViewById(R.id.bg_image);
    		clickLayout.setOnClickListener(new GuideClickListener());
    		views.add(startPage);

    		viewPager = (ViewPager) findViewById(R.id.start_pager);
    		viewPager.setAdapter(new GuidePagerAdapter(views));
    		viewPager.setOnPageChangeListener(new PageChangeListener());
    		// Stores the flag at once, so the next launch takes the direct start-page path even if
    		// the user leaves now.
    		markGuideShown();
        } else {
        	Logger.debug("启动页：", "###############");
        	setContentView(R.layout.start_page_index5);
            backgroundImage=(ImageView)this.findViewById(R.id.bg_image);
            skipText=(TextView)this.findViewById(R.id.tv_jump);
        	skipText.setOnClickListener(new StartSkipListener(this));
            // Posted on the same handler that holds the runnable, 3000 ms after the layout is set.
            // Taps on the skip text go to StartSkipListener.
            handler.postDelayed(skipRunnable, 3000);
        }

        // Runs on both branches, after the content view is in place.
        fetchStartData();
	}

	@Override
	public void onResume() {
		super.onResume();
		JPushInterface.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		JPushInterface.onPause(this);

	}

      /**
       * Opens MainTabActivity with a left-push transition, then finishes so that Back from the
       * tabs does not return to the launch screen.
       */
      final void startMainActivity() {
        Intent intent = new Intent(this, MainTabActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        finish();
    }
    
    /**
     * commit() writes the value synchronously before returning. A new Handler then posts
     * StartGuideRunnable 2000 ms later.
     */
    private void markGuideShown() {
    	SharedPreferences.Editor editor = preferences.edit();
    	editor.putBoolean("last.show.start.guide.activity.version.tag", true);
    	editor.commit();
        new Handler().postDelayed(new StartGuideRunnable(this), 2000);
    }
	/**
	 * Only onPageSelected changes state: it records the index that GuideClickListener reads.
	 */
	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageSelected(int position) {
			currentPage = position;
			Logger.info("MyOnPageChangeListener", "call onPageSelected() arg0 = "
					+ String.valueOf(position));
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			Logger.info("MyOnPageChangeListener", "call onPageScrolled() ");
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			Logger.info("MyOnPageChangeListener",
					"call onPageScrollStateChanged()");
		}
	}

	private class GuideClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			// With the single page added in onCreate, currentPage stays at its default 0, so a tap
			// always takes this branch. The else branch advances only when the pager holds more
			// pages.
			if(currentPage ==0)
			{
				// Writes the same flag that markGuideShown already set. finish() removes the
				// launch screen as GuideActivity opens.
				SharedPreferences.Editor editor = preferences.edit();
		    	editor.putBoolean("last.show.start.guide.activity.version.tag", true);
		    	editor.commit();
		    	Intent intent = new Intent(StartActivity.this, GuideActivity.class);
				startActivity(intent);
				finish();
			}else{
			viewPager.setCurrentItem(currentPage +1);}
		}
	}

	/**
	 * Serves a fixed list of ready-made views. instantiateItem attaches the view for a position
	 * and returns that same view as the page key, which is why isViewFromObject is an identity
	 * check and destroyItem removes by position.
	 */
	private class GuidePagerAdapter extends PagerAdapter {
		public List<View> pageViews;

		public GuidePagerAdapter(List<View> pageViews) {
			super();
			this.pageViews = pageViews;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(pageViews.get(position));
		}

		@Override
		public void finishUpdate(View container) {
			Logger.debug("TODO", "to be continue...");
		}

		@Override
		public int getCount() {
			return pageViews.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(pageViews.get(position), 0);
			return pageViews.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return (view == object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
			Logger.debug("TODO", "to be continue...");
		}

		@Override
		public Parcelable saveState() {
			// Returning null means the pager keeps no adapter state across a restore.
			return null;
		}

		@Override
		public void startUpdate(View container) {
			Logger.debug("TODO", "to be continue...");
		}

	}

	/**
	 * Sends the same three-field JSON as a POST through xUtils. The query carries the user id, the
	 * getImei value, a signature over the current phone number joined to the JSON text, and the
	 * app version. The JSON itself goes in the jsonString query parameter.
	 */
	private void postStartReport(){
		JSONObject startObj = new JSONObject();
		try {
			startObj.put("RequestType", "E01");
			startObj.put("UUID", UUID.randomUUID().toString());
			startObj.put("SendTime", dateFormat.format(new Date()));
		} catch (Exception e) {
		}
		// Starts as an empty string rather than null, so for a user without user info the built
		// URL gets an empty userid value instead of the text null.
		String uid = "";
		if (MyApplication.getInstance().getUserInfo() != null) {
			uid = MyApplication.getInstance().getUserInfo().getUserId();
		}
		String childDataStr = startObj.toString();
		String url = "http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'" + "&userid=" + uid + "&i=" + MyApplication.getInstance().getImei() + "&sign=" + SignUtil.sign(MyApplication.currentPhoneNumber + childDataStr) + "&v=" + ChannelUtils.getVersion(MyApplication.getInstance().getApplicationContext());
		RequestParams params = new RequestParams() ;
		params.addQueryStringParameter("jsonString", childDataStr);
		HttpUtils httpUtils = new  HttpUtils() ;
		httpUtils.send(HttpMethod.POST, url, params, new StartRequestCallback(this));
	}

	private void fetchStartData() {
		JSONObject startObj = new JSONObject();
		try {
			startObj.put("RequestType", "E01");
			startObj.put("UUID", UUID.randomUUID().toString());
			startObj.put("SendTime", dateFormat.format(new Date()));
		} catch (Exception e) {
		}
		// The task gets the endpoint in element 0 and the JSON text in element 1. Every request in
		// these activities uses the same two-element shape.
		String[] params = new String[2];
		params[0] = "http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'";
		params[1] = startObj.toString();
		HttpMapTask httpTask = new HttpMapTask();
		httpTask.setCallback(new StartAdCallback(this));
		httpTask.execute(params);
	}



}
