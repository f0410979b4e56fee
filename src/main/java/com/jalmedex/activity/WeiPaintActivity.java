/*
 * Runs the picture-book home screen. The ViewPager header carousel shows up to three pictures,
 * with dot indicators and a timed auto-scroll, above a paged audio list. onCreate wires the list,
 * header and pull-to-refresh, then reports usage stats, checks for updates and initialises push.
 * Each resume either restarts the carousel timer or requests its pictures, resets row play icons
 * when another screen owns playback, and reloads the first audio page. The fields needReset,
 * currentIndex, indexPoints and autoScroll are shared between the picture loader, the pager
 * listener and the lifecycle methods.
 */
package com.jalmedex.activity;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.adapter.PaintLookAdapter;
import com.jalmedex.controls.LoadMoreListView;
import com.jalmedex.model.PaintItem;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.AppUpdater;
import com.jalmedex.util.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class WeiPaintActivity extends BaseActivity {
	LoadMoreListView listView;
	PaintLookAdapter adapter;
	ViewPager pager;
	private LinearLayout indexLayout;
	private ImageView moreButton;
	List<ImageView> indexPoints;
	SwipeRefreshLayout refreshLayout;
	List<PaintItem> items = new ArrayList<PaintItem>();
	/**
	 * Set to -1 before every first-page request, both on resume and on refresh.
	 */
	int audioPage = -1;
	Handler handler = new Handler();
	/**
	 * Stays null until showPictureSlides creates the runnable for a loaded carousel.
	 */
	private Runnable autoScroll = null;
	/**
	 * Four seconds, in milliseconds, between carousel advances.
	 */
	final long scrollDelay = 4000;
	static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	/**
	 * A static reference, reassigned on each onCreate, so code outside this instance can reach the
	 * playing indicator.
	 */
	public static ProgressBar playingProgressBar;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wei_paint_activity);
		setTheme(android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);

		playingProgressBar = (ProgressBar) findViewById(R.id.channel_program_playing_button);

		listView = (LoadMoreListView) findViewById(R.id.wei_paint_list_view1);
		adapter = new PaintLookAdapter(this);
		listView.setAdapter(adapter);
		listView.setNextPageDataListener(new LoadMoreListener(this));

		View header = getLayoutInflater().inflate(
				R.layout.wei_paint_look_list_view_header, null);
		pager = (ViewPager) header.findViewById(R.id.picture_pager);
		indexLayout = (LinearLayout) header.findViewById(R.id.index_layout);
		moreButton = (ImageView) header.findViewById(R.id.tv_more);

		// Starts with an empty adapter so the pager is valid before the picture response arrives.
		pager.setAdapter(new PicturePagerAdapter(
				new ArrayList<android.view.View>()));
		pager.setOnPageChangeListener(new PageChangeListener());

		moreButton.setOnClickListener(new LookMoreClickListener(this));

		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
		// Setup refresh listener which triggers new data loading
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_red_light,
				android.R.color.holo_orange_light,
				android.R.color.holo_green_light);
		refreshLayout.setOnRefreshListener(new RefreshListener(this));

		// Added as not selectable, so list item selection never includes the carousel header.
		listView.addHeaderView(header, null, false);

		logStartTime();
		runUpdateCheck();
		initPush();
	}

	/**
	 * When needReset is set, this zeroes currentIndex, clears the indicator list and dots, and
	 * cancels the pending scroll before requesting page 0 of the pictures.
	 */
	private void loadPictures() {

		if (needReset) {
			currentIndex = 0;
			if (indexPoints != null)
				indexPoints.clear();
			handler.removeCallbacks(autoScroll);
			indexLayout.removeAllViews();
		}

		JSONObject requestParams = new JSONObject();
		try {
			System.out.println("----------------1----");

			requestParams.put("RequestType", "B01");
			requestParams.put("UUID", UUID.randomUUID()
					.toString());
			requestParams.put("SendTime",
					dateFormat.format(new Date()));
			requestParams.put("Page", 0);
		} catch (Exception e) {
			Logger.error("lookGetPicsData", "Exception " + e.toString());
		}

		String[] params = new String[] {
				"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				requestParams.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new PicsResponseCallback(WeiPaintActivity.this));

		Logger.debug("task", "params.url = " + params[0]);
		Logger.debug("task", "params.jsonStr = " + params[1]);

		task.execute(params);

	}

	private void showSinglePicture(Map<String, Object> data) {
		List<Map<String, Object>> list = (List<Map<String, Object>>) data
				.get("picbookList");
		if (list != null && list.size() > 0) {
			View pic = getLayoutInflater().inflate(
					R.layout.wei_paint_look_list_view_view_pager_item, null);
			final ImageView iv = (ImageView) pic.findViewById(R.id.pic_image);

			List<View> picList = new ArrayList<View>();
			Map<String, Object> item = list.get(0);
			iv.setTag(item);
			iv.setOnClickListener(new PicItemClickListener(this));
			String picUrl = (String) item
					.get("picbookURL");
			Logger.error("+++", "picUrl = " + picUrl);
			if (picUrl != null && !picUrl.equals("")) {
				DisplayImageOptions options = new DisplayImageOptions.Builder()
						.cacheInMemory(true).cacheOnDisk(true)
						.bitmapConfig(Bitmap.Config.ARGB_8888).build();
				ImageLoader.getInstance().displayImage(picUrl, iv, options);
			}

			picList.add(pic);

			pager.setAdapter(new PicturePagerAdapter(picList));

			handler.removeCallbacks(autoScroll);
			handler.postDelayed(autoScroll, scrollDelay);
		}
	}

	/**
	 * Builds at most three pages, so five entries give three pages and three dots, with the first
	 * dot highlighted. Each image carries its entry map as a tag for the click listener.
	 */
	void showPictureSlides(Map<String, Object> data) {
		List<Map<String, Object>> list = (List<Map<String, Object>>) data
				.get("picbookList");
		if (list != null && list.size() > 0) {
			int size = list.size();
			List<View> picList = new ArrayList<View>();
			indexPoints = new ArrayList<ImageView>();
			for (int i = 0; i < size && i < 3; i++) {
				View pic = getLayoutInflater().inflate(
						R.layout.wei_paint_look_list_view_view_pager_item,
						null);
				final ImageView iv = (ImageView) pic
						.findViewById(R.id.pic_image);
				Map<String, Object> item = list.get(i);
				iv.setTag(item);
				iv.setOnClickListener(new PublishRecordClickListener(this));
				String picUrl = (String) item
						.get("picbookURL");
				Logger.error("+++", "picUrl = " + picUrl);
				if (picUrl != null && !picUrl.equals("")) {
					DisplayImageOptions options = new DisplayImageOptions.Builder()
							.cacheInMemory(true).cacheOnDisk(true)
							.bitmapConfig(Bitmap.Config.ARGB_8888).build();
					ImageLoader.getInstance().displayImage(picUrl, iv, options);
				}

				picList.add(pic);
				View index = getLayoutInflater().inflate(
						R.layout.wei_paint_look_list_view_header_index_item,
						null);
				ImageView view = (ImageView) index
						.findViewById(R.id.index_icon);
				if (i == 0) {
					view.setImageResource(R.drawable.index_point);
				} else {
					view.setImageResource(R.drawable.index_point_disable);
				}
				indexPoints.add(view);
				indexLayout.addView(index);
			}
			pager.setAdapter(new PicturePagerAdapter(picList));
			pager.setOnPageChangeListener(new PageChangeListener());

			// A fresh runnable replaces the previous one. loadPictures with needReset is what
			// cancels the old one before this happens.
			autoScroll = new AutoScrollRunnable(this);
			handler.removeCallbacks(autoScroll);
			handler.postDelayed(autoScroll, scrollDelay);
		}

	}

	/**
	 * Requests one page of audio entries, sorted with "1". BookListCallback handles the reply.
	 */
	void loadAudios(int page) {
		JSONObject requestParams = new JSONObject();
		try {
			requestParams.put("RequestType", "B02");
			requestParams.put("UUID", UUID.randomUUID()
					.toString());
			requestParams.put("SendTime",
					dateFormat.format(new Date()));
			requestParams.put("Page", page);
			requestParams.put("Sort", "1");
		} catch (Exception e) {
			Logger.error("lookGetAudiosData", "Exception " + e.toString());
		}

		String[] params = new String[] {
				"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				requestParams.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new BookListCallback(WeiPaintActivity.this));

		Logger.debug("httpDownloadTask", "params.url = " + params[0]);
		Logger.debug("httpDownloadTask", "params.jsonStr = " + params[1]);

		task.execute(params);
	}

	@Override
	public void onResume() {
		super.onResume();

		Logger.debug("测试：", "............");

		// When the carousel is already built, only its timer is restarted. Otherwise the pictures
		// are fetched.
		if (indexPoints != null && indexPoints.size() > 0) {
			handler.removeCallbacks(autoScroll);
			handler.postDelayed(autoScroll, scrollDelay);
		} else {
			loadPictures();
		}

		// When the app-wide playing tag belongs to another screen, every row's play button goes
		// back to the play icon.
		if (!"wei.paint.song.detail.song.domain.tag".equals(MyApplication.getInstance().getPlayingTag())) {
			for (ImageView playingButton : adapter.playButtons) {
				playingButton.setImageResource(R.drawable.btn_whb_index_play);
			}
		}
		// Runs on every resume, so the audio list always reloads from its first page.
		resetAudioPage();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Only stops the timer when a carousel with indicators exists.
		if (indexPoints != null && indexPoints.size() > 0) {
			handler.removeCallbacks(autoScroll);
		}
	}

	private void resetAudioPage() {
		audioPage = -1;
		loadAudios(audioPage);
	}

	/**
	 * Set by reloadAll so loadPictures clears the carousel state before rebuilding it.
	 */
	private boolean needReset = false;

	/**
	 * Position of the selected carousel page, written by PageChangeListener and zeroed on reset.
	 */
	int currentIndex = 0;

	private class PageChangeListener implements ViewPager.OnPageChangeListener {

		/**
		 * This highlights the indicator at the selected position, dims the rest and records the position
		 * in currentIndex. It does nothing when there are no indicators.
		 */
		@Override
		public void onPageSelected(int position) {

			if (indexPoints != null) {
				int size = indexPoints.size();
				for (int i = 0; i < size; i++) {
					ImageView iv = indexPoints.get(i);
					if (i == position) {
						iv.setImageResource(R.drawable.index_point);
					} else {
						iv.setImageResource(R.drawable.index_point_disable);
					}
				}

				currentIndex = position;
			}
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

	}

	/**
	 * Pages are pre-inflated views held in a fixed list. The page object is the view itself, so
	 * isViewFromObject compares identity.
	 */
	private class PicturePagerAdapter extends PagerAdapter {

		public List<View> views;

		public PicturePagerAdapter(List<View> list) {
			views = list;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getCount() {
			return views.size();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position), 0);
			return views.get(position);
		}

		@Override
		public void finishUpdate(View arg0) {

		}

		@Override
		public void startUpdate(View arg0) {

		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {

		}

		@Override
		public Parcelable saveState() {
			// Returns null, so the pager has no saved state to restore.
			return null;
		}

	}

	/**
	 * Reloads both halves of the screen: the first audio page, and the carousel with needReset
	 * set.
	 */
	final void reloadAll() {
		audioPage = -1;
		loadAudios(audioPage);
		Logger.debug("#############......", "");
		needReset = true;
		loadPictures();
	}

	private void runUpdateCheck() {
		new AppUpdater(this, false).checkForUpdate();
	}

	private void logStartTime() {
		Logger.debug("本次启动时间：", "............");
		reportUsageStats();
	}

	/**
	 * Reads the three stored timestamps from the "count.use.time" preferences, using an empty
	 * string when one is missing. User id is empty when no user is logged in. The request also
	 * sends the phone id and the push registration id.
	 */
	private void reportUsageStats() {
		SharedPreferences sharedPreferences = getApplicationContext()
				.getSharedPreferences("count.use.time",
						Context.MODE_PRIVATE);
		String startTime = sharedPreferences.getString(
				"count.use.time.start.time", "");
		String loginInTime = sharedPreferences.getString(
				"count.use.time.login.in.time", "");
		String logoutTime = sharedPreferences.getString(
				"count.use.time.program.login.out.time", "");

		String userid = "";
		if (MyApplication.getInstance().getUserInfo() != null) {
			userid = MyApplication.getInstance().getUserInfo().getUserId();
		}

		Logger.debug("收集到的统计信息：开始：", startTime + "....登陆：" + loginInTime
				+ "...退出：" + logoutTime + "...phoneid:"
				+ MyApplication.getInstance().getImei() + "....uid:" + userid);

		JSONObject requestParams = new JSONObject();
		try {
			requestParams.put("RequestType", "A03");
			requestParams.put("UUID", UUID.randomUUID()
					.toString());
			requestParams.put("SendTime",
					dateFormat.format(new Date()));
			requestParams.put("UserID", userid);
			requestParams.put("PhoneID", MyApplication
					.getInstance().getImei());
			requestParams.put("StartTime",
					startTime);
			requestParams.put("LoginTime",
					loginInTime);
			requestParams.put("LogoutTime",
					logoutTime);
			requestParams.put("PushID", JPushInterface
					.getRegistrationID(this));
		} catch (Exception e) {
			Logger.error("lookGetPicsData", "Exception " + e.toString());
		}

		String[] params = new String[] {
				"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				requestParams.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new UseTimeCallback(WeiPaintActivity.this));

		task.execute(params);
	}

	private void initPush() {
		// Registers builder id 1: notifications dismiss on tap and use the default sound and
		// vibration.
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(
				this);
		builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;
		builder.notificationDefaults = Notification.DEFAULT_SOUND
				| Notification.DEFAULT_VIBRATE;
		JPushInterface.setPushNotificationBuilder(1, builder);
	}
}
