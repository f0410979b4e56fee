/*
 * Robolectric tests for what runs at start: the application's start-up and saved logins, the
 * splash, the guide pages, the main tab host, the first tab's carousel and feed, and the update
 * check. They use the fake `server` and `app` from `HostedApp`. Time-based steps are crossed
 * exactly by idling the main looper by a given number of milliseconds. Saved state is checked
 * through the same `SharedPreferences` files and keys the app writes. Tab bodies are built with
 * `openTab` so that they run as children of the tab host. `addRecordings` bumps a per-test clock
 * so that each added reading is newer and has more flowers than the one before; `drag` builds
 * finger gestures; and `row` maps feed positions to child views past the list header.
 */
package com.jalmedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.jalmedex.activity.GuideActivity;
import com.jalmedex.activity.LittleFriendsCircleActivity;
import com.jalmedex.activity.LoginActivity;
import com.jalmedex.activity.MainTabActivity;
import com.jalmedex.activity.MineActivity;
import com.jalmedex.activity.SettingActivity;
import com.jalmedex.activity.StartActivity;
import com.jalmedex.activity.WeiListenActivity;
import com.jalmedex.activity.WeiPaintActivity;
import com.jalmedex.adapter.PaintLookAdapter;
import com.jalmedex.model.PaintItem;
import com.jalmedex.model.UserInfo;
import com.jalmedex.server.Model;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.security.Permission;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start jobs: app start and auto-login, splash, guide, main tabs, the first tab, the updater. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w480dp-h800dp")
public class StartTest extends HostedApp {
	/**
	 * The preferences file where the app keeps the last-login fields and the shown-guide flags.
	 */
	private static final String CONFIG = "shared.preferences.config.tag";

	// ---- app start

	@Test
	public void appStartMakesFoldersAndLogsInAgainWithTheSavedPhoneOrThirdPartyLogin() throws Exception {
		// The app's folders already exist because `onCreate` ran when the test application
		// started.
		File sd = Environment.getExternalStorageDirectory();
		for (String dir : new String[] { "download", "record", "temp" }) {
			assertTrue(dir, new File(sd, "jalmedex/" + dir).isDirectory());
		}
		assertNotNull(MyApplication.getDataManager());
		assertNotNull(MyApplication.getPlayerController());
		assertTrue(ImageLoader.getInstance().isInited());
		assertFalse(app.isLoggedIn());

		// the next start with a saved phone login (the process starts again: MyApplication.onCreate): A01
		SharedPreferences config = app.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
		// Platform "0" is a phone login; the password is copied from the server's user so that it
		// matches.
		config.edit().putBoolean("app.last.time.is.login.tag", true).putString("app.last.time.login.platform.tag", "0")
				.putString("app.last.time.login.phone.number.tag", "13800000001")
				.putString("app.last.time.login.password.tag", server.users.get("10001").password).commit();
		// Calling `onCreate` again replays a process start.
		app.onCreate();
		// The saved-login flag is cleared at once during start, before the login answer arrives,
		// and is set again only on success.
		assertFalse(config.getBoolean("app.last.time.is.login.tag", true));
		Host.waitFor(() -> app.isLoggedIn());
		assertEquals("10001", app.getUserInfo().getUserId());
		assertEquals("小熊妈妈", app.getUserInfo().getNickName());
		assertTrue(config.getBoolean("app.last.time.is.login.tag", false));
		assertEquals("13800000001", config.getString("app.last.time.login.phone.number.tag", ""));
		// A successful login also records its time under the usage-count preferences.
		assertFalse(app.getSharedPreferences("count.use.time", Context.MODE_PRIVATE).getString("count.use.time.login.in.time", "").isEmpty());

		// the next start with a saved WeChat login: A09 makes the user once, then finds it
		for (int start = 0; start < 2; start++) {
			// Clearing the user first makes `isLoggedIn` wait for this start's own login. Platform
			// "1" with login type "3" is a third-party login.
			app.setUserInfo(null);
			config.edit().putBoolean("app.last.time.is.login.tag", true).putString("app.last.time.login.platform.tag", "1")
					.putString("app.last.time.third.platform.logintype.tag", "3")
					.putString("app.last.time.third.platform.unionid.tag", "wx-union-7")
					.putString("app.last.time.third.platform.nickname.tag", "微信宝宝")
					.putString("app.last.time.third.platform.headimgurl.tag", server.baseUrl + "/res/user/wx.png").commit();
			app.onCreate();
			Host.waitFor(() -> app.isLoggedIn());
		}
		// One binding after two starts shows that the second start found the user the first one
		// created.
		assertEquals(1, server.bindings.size());
		Model.User made = server.users.get(server.bindings.get(0).userID);
		assertEquals("微信宝宝", made.nickName);
		assertEquals(made.userID, app.getUserInfo().getUserId());
		assertEquals("微信宝宝", app.getUserInfo().getNickName());
		assertEquals("1", config.getString("app.last.time.login.platform.tag", ""));
		assertTrue(config.getBoolean("app.last.time.is.login.tag", false));
	}

	@Test
	public void savedLoginWithAWrongPasswordLeavesTheUserLoggedOut() throws Exception {
		SharedPreferences config = app.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
		config.edit().putBoolean("app.last.time.is.login.tag", true).putString("app.last.time.login.platform.tag", "0")
				.putString("app.last.time.login.phone.number.tag", "13800000001")
				.putString("app.last.time.login.password.tag", "wrong").commit();
		app.onCreate();
		// the login request runs on the serial executor: once a later task has run, its answer is on the main looper
		final boolean[] answered = { false };
		android.os.AsyncTask.SERIAL_EXECUTOR.execute(() -> answered[0] = true);
		Host.waitFor(() -> answered[0]);
		assertFalse(app.isLoggedIn());
		// A failed saved login clears the flag and empties the saved password; the `"?"` default
		// would show if the key had been removed instead.
		assertFalse(config.getBoolean("app.last.time.is.login.tag", true));
		assertEquals("", config.getString("app.last.time.login.password.tag", "?"));
	}

	// ---- splash / first run (and the first screen from the manifest and resources)

	@Test
	public void firstRunShowsTheStartPageThenTheGuide() throws Exception {
		// On a first run the start page shows its pager and sets the shown-guide flag right away.
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		View page = start.findViewById(R.id.all_layout);
		assertTrue(start.findViewById(R.id.start_pager) instanceof ViewPager);
		assertTrue(page.isShown());
		String texts = Host.texts(start.getWindow().getDecorView());
		assertTrue(texts, texts.contains("绘听\n看绘本 · 听故事"));
		assertTrue(app.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).getBoolean("last.show.start.guide.activity.version.tag", false));
		final ImageView picture = (ImageView) start.findViewById(R.id.bg_image);
		Host.waitFor(() -> picture.getDrawable() != null);
		// Nothing may start before the delay runs out; 2000 ms later the guide opens and the start
		// page finishes.
		assertNull(shadowOf(app).getNextStartedActivity());
		idle(2000);
		assertEquals(GuideActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());
	}

	@Test
	public void laterRunsShowTheSplashPictureAndGoToTheTabsAfterThreeSecondsOrOnSkip() throws Exception {
		// With the flag already set, there is no pager, only the splash picture.
		app.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).edit().putBoolean("last.show.start.guide.activity.version.tag", true).commit();
		StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
		assertNull(start.findViewById(R.id.start_pager));
		final ImageView picture = (ImageView) start.findViewById(R.id.bg_image);
		Host.waitFor(() -> picture.getDrawable() != null);
		// At 2900 ms nothing has started; the extra 100 ms crosses the 3000 ms delay and opens the
		// tabs.
		idle(2900);
		assertNull(shadowOf(app).getNextStartedActivity());
		idle(100);
		assertEquals(MainTabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(start.isFinishing());

		StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
		// Skipping starts the tabs at once, and idling past 3000 ms afterwards starts nothing
		// more, so there is no second start.
		again.findViewById(R.id.tv_jump).performClick();
		assertEquals(MainTabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		idle(3000);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	// ---- guide pages

	@Test
	public void guideShowsFourPagesAndTheVersionSendsE04AndEntersTheTabs() throws Exception {
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
		for (int page = 1; page <= 4; page++) {
			// Each leftward drag of 200 px turns one page. The fourth drag stays on the last page,
			// index 3, hence `Math.min(page, 3)`.
			drag(pager, -200, 0);
			assertEquals(Math.min(page, 3), pager.getCurrentItem());
		}
		assertEquals("绘听V1.0", ((TextView) guide.findViewById(R.id.tv_version)).getText().toString());
		final SharedPreferences info = app.getSharedPreferences("user_version_info", Context.MODE_PRIVATE);
		// The device report is sent in the background and stores its success flag when answered.
		// Its user id is empty because nobody is logged in.
		Host.waitFor(() -> info.contains("user_version_info_issuccess"));
		assertTrue(info.getBoolean("user_version_info_issuccess", false));
		assertEquals(1, server.devices.size());
		Model.Device device = server.devices.get(0);
		assertEquals("YingYongBao", device.source);
		assertEquals("1.0", device.version);
		assertEquals(Build.MODEL, device.model);
		assertEquals("", device.userID);

		guide.findViewById(R.id.entry_app).performClick();
		assertEquals(MainTabActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	// ---- main tabs

	@Test
	public void mainTabsShowFourTabsGuardTheCircleAndMineAndShowTheGuideOnce() throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		// The tab host adds itself to the application's activity list.
		assertTrue(app.getActivities().contains(main));
		TabHost host = main.getTabHost();
		String[] names = { "微绘", "微听", "小伙伴圈", "我的" };
		Class<?>[] bodies = { WeiPaintActivity.class, WeiListenActivity.class, LittleFriendsCircleActivity.class,
				MineActivity.class };
		View[] indicators = new View[4];
		assertEquals(0, host.getCurrentTab());
		for (int i = 0; i < 4; i++) {
			host.setCurrentTab(i);
			// The tab spec is read after switching, so each pass sees that tab's indicator and
			// content intent.
			indicators[i] = shadowOf(shadowOf(host).getCurrentTabSpec()).getIndicatorAsView();
			assertEquals(names[i], ((TextView) indicators[i].findViewById(R.id.text_view)).getText().toString());
			assertEquals(bodies[i].getName(), shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent()
					.getComponent().getClassName());
		}
		host.setCurrentTab(0);
		// Tabs 2 and 3 need a login: a guest's tap starts `LoginActivity` and the current tab
		// stays 0.
		for (int i = 2; i < 4; i++) {
			indicators[i].performClick();
			assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
			assertEquals(0, host.getCurrentTab());
		}
		// An empty `UserInfo` is enough for the guard to let tabs 2 and 3 open without a login
		// screen.
		app.setUserInfo(new UserInfo());
		indicators[3].performClick();
		assertEquals(3, host.getCurrentTab());
		indicators[2].performClick();
		assertEquals(2, host.getCurrentTab());
		assertNull(shadowOf(app).getNextStartedActivity());

		// The paint guide shows first; tapping it stores the flag and shows the listen guide, and
		// a new tab host no longer shows the guide.
		View paintGuide = main.findViewById(R.id.wei_paint_guide);
		View listenGuide = main.findViewById(R.id.wei_listen_guide);
		assertEquals(View.VISIBLE, paintGuide.getVisibility());
		assertEquals(View.GONE, listenGuide.getVisibility());
		paintGuide.performClick();
		assertTrue(app.getSharedPreferences(CONFIG, Context.MODE_PRIVATE).getBoolean("main.activity.show.guide.tag", false));
		assertEquals(View.GONE, paintGuide.getVisibility());
		assertEquals(View.VISIBLE, listenGuide.getVisibility());
		listenGuide.performClick();
		assertEquals(View.GONE, listenGuide.getVisibility());
		MainTabActivity again = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		assertEquals(View.GONE, again.findViewById(R.id.wei_paint_guide).getVisibility());
	}

	@Test
	public void backOnATabAsksBeforeExitingAndExitsOnConfirm() throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		WeiPaintActivity paint = openTab(main, 0, WeiPaintActivity.class).get();
		// Back on a tab body asks before exiting; the negative button closes the dialog once the
		// looper runs, and nothing finishes.
		paint.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(ask.isShowing());
		assertEquals("确定要退出绘听吗？", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(ask.isShowing());
		assertFalse(paint.isFinishing() || main.isFinishing());

		paint.onBackPressed();
		ask = ShadowAlertDialog.getLatestAlertDialog();
		// The confirming button is the neutral one.
		assertEquals("确定", ask.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		SecurityManager before = System.getSecurityManager();
		// The `checkExit` override turns `System.exit` into an exception instead of ending the
		// test JVM. `checkPermission` allows everything else, including restoring the previous
		// manager in `finally`.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("System.exit(" + status + ")");
			}
		});
		Throwable exit = null;
		try {
			ask.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
			idle(0);
		} catch (Throwable t) {
			exit = t;
		} finally {
			System.setSecurityManager(before);
		}
		// The exception may arrive wrapped by the looper's dispatch, so causes are unwrapped until
		// the `SecurityException` is found.
		while (exit != null && !(exit instanceof SecurityException)) {
			exit = exit.getCause();
		}
		assertNotNull("System.exit was not called", exit);
		assertEquals("System.exit(0)", exit.getMessage());
		// Before exiting, the app kills its own process and finishes both the tab body and the tab
		// host.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		assertTrue(paint.isFinishing() && main.isFinishing());
	}

	// ---- the first tab

	@Test
	public void firstTabReportsUsageShowsTheCarouselAndTheFeedPagesAndRefreshes() throws Exception {
		addRecordings(17); // 21 in all: pages of 10, 10 and 1
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		ActivityController<WeiPaintActivity> tab = openTab(main, 0, WeiPaintActivity.class);
		WeiPaintActivity paint = tab.get();
		final ListView list = (ListView) paint.findViewById(R.id.wei_paint_list_view1);
		final PaintLookAdapter feed = (PaintLookAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		final LinearLayout dots = (LinearLayout) paint.findViewById(R.id.index_layout);
		final ViewPager pager = (ViewPager) paint.findViewById(R.id.picture_pager);
		// Four readings are seeded before this test adds 17, and the feed pairs readings two to a
		// row, so the first page of 10 gives 5 rows. The wait also covers the three carousel dots
		// and one usage report signed with the current phone number.
		Host.waitFor(() -> feed.getCount() == 5 && dots.getChildCount() == 3 && server.usage.size() == 1
				&& server.usage.get(0).sign.equals(MyApplication.currentPhoneNumber));
		assertFalse(app.getSharedPreferences("count.use.time", Context.MODE_PRIVATE).getString("count.use.time.start.time", "").isEmpty());
		assertNull(ShadowAlertDialog.getLatestAlertDialog()); // silent update check, nothing newer

		// carousel: three slides with their dots, moving every 4 s
		assertEquals(R.drawable.index_point, imageRes(dots.getChildAt(0).findViewById(R.id.index_icon)));
		// The first dot is active and the others are disabled; after 4000 ms the carousel moves to
		// slide 1 and its dot becomes active.
		assertEquals(R.drawable.index_point_disable, imageRes(dots.getChildAt(1).findViewById(R.id.index_icon)));
		idle(4000);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(R.drawable.index_point, imageRes(dots.getChildAt(1).findViewById(R.id.index_icon)));

		// feed: two readings a row, newest first (Page -1 is the first page), more on scrolling down
		frame();
		// The newest reading comes first. `addRecordings` gave clock values 0 to 16, so the first
		// row holds flowers 116 and 115.
		View row = row(list, 0);
		assertEquals("116", text(row, R.id.zan_number1));
		assertEquals("115", text(row, R.id.zan_number2));
		assertEquals("小星星", text(row, R.id.nick_name1));
		// Scrolling to the end loads the next page: 20 readings make 10 rows, and the third page's
		// single reading makes an 11th row whose second slot stays invisible.
		scrollToEnd(list);
		Host.waitFor(() -> feed.getCount() == 10);

		scrollToEnd(list);
		Host.waitFor(() -> feed.getCount() == 11);
		scrollToEnd(list);
		assertEquals(View.INVISIBLE, row(list, 10).findViewById(R.id.all_layout2).getVisibility());
		list.setSelection(0);
		frame();

		// back on the tab: the feed reloads from its first page, the carousel stays
		tab.pause();
		final String newer = addRecordings(1);
		tab.resume();
		// Coming back reloads the feed from its first page, back to 5 rows with the newer reading
		// first, while the carousel keeps slide 1 and its 3 dots.
		Host.waitFor(() -> newer.equals(((PaintItem) feed.getItem(0)).getFirstDomain().get("huibenID")));
		assertEquals(5, feed.getCount());
		assertEquals(1, pager.getCurrentItem());
		assertEquals(3, dots.getChildCount());

		// pull to refresh: feed and carousel again
		final String newest = addRecordings(1);
		final SwipeRefreshLayout refresh = (SwipeRefreshLayout) paint.findViewById(R.id.swipe_container);
		// A 300 px downward drag on the refresh layout starts a refresh. It ends with the newest
		// reading first, 5 rows, and the carousel rebuilt at slide 0.
		drag(refresh, 0, 300);
		assertTrue(refresh.isRefreshing());
		Host.waitFor(() -> !refresh.isRefreshing() && dots.getChildCount() == 3);
		assertEquals(newest, ((PaintItem) feed.getItem(0)).getFirstDomain().get("huibenID"));
		assertEquals(5, feed.getCount());
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void aReadingPlaysAndPausesInTheFeed() throws Exception {
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		WeiPaintActivity paint = openTab(main, 0, WeiPaintActivity.class).get();
		final ListView list = (ListView) paint.findViewById(R.id.wei_paint_list_view1);
		final PaintLookAdapter feed = (PaintLookAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		// Without added readings, the four seeded readings make 2 rows.
		Host.waitFor(() -> feed.getCount() == 2);
		frame();
		ImageView play = (ImageView) row(list, 0).findViewById(R.id.play_button1);
		View playing = paint.findViewById(R.id.channel_program_playing_button);
		// The play icon, playing tag and current music change as soon as the button is clicked;
		// the player itself starts in the background, so only its state is awaited.
		play.performClick();
		assertEquals(R.drawable.btn_whb_index_pause, imageRes(play));
		assertEquals("wei.paint.song.detail.song.domain.tag", app.getPlayingTag());
		String url = (String) ((PaintItem) feed.getItem(0)).getFirstDomain().get("audioURL");
		assertTrue(url, url.startsWith(server.baseUrl + "/res/audio/"));
		assertEquals(url, app.getCurrentMusic().getAudioUrl());
		Host.waitFor(() -> MyApplication.getPlayerController().isPlaying());
		assertEquals(url, MyApplication.getPlayerController().getUrl());
		assertEquals(View.VISIBLE, playing.getVisibility());

		// A second click pauses at once, restoring the play icon and hiding the playing button.
		play.performClick();
		assertEquals(R.drawable.btn_whb_index_play, imageRes(play));
		assertFalse(MyApplication.getPlayerController().isPlaying());
		assertEquals(View.GONE, playing.getVisibility());
	}

	// ---- util.AppUpdater

	@Test
	public void updaterOffersANewerVersionAndInstallsItAndAManualCheckSaysWhenNoneIsNewer() throws Exception {
		// The server offers 1.2, so opening the first tab triggers the silent check, which shows
		// the offer dialog.
		server.appUpdate.version = "1.2";
		MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		openTab(main, 0, WeiPaintActivity.class);
		Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("发现新版本", shadowOf(offer).getTitle().toString());
		assertEquals("最新版本：1.2\n修复了一些问题", text(offer.getWindow().getDecorView(), R.id.chek_newest_version));
		// Accepting shows a progress dialog while downloading, then starts an install intent for
		// `update.apk` of 22 bytes and closes the progress dialog.
		offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		final Intent[] install = new Intent[1];
		// The array lets the lambda keep the intent it popped, since `getNextStartedActivity`
		// removes what it returns.
		Host.waitFor(() -> (install[0] = shadowOf(app).getNextStartedActivity()) != null);
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		File apk = new File(install[0].getData().getPath());
		assertEquals("update.apk", apk.getName());
		assertEquals(22, apk.length());
		assertFalse(progress.isShowing());

		server.appUpdate.version = "1.0";
		// With nothing newer on the server, a manual check from settings, opened after setting an
		// empty `UserInfo`, answers with a toast.
		app.setUserInfo(new UserInfo());
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.version_check).performClick();
		Host.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
	}

	// ---- helpers

	private int clock = 0;

	/** Adds readings newer than any other, flowers 100, 101, ... in order; returns the last id. */
	private String addRecordings(int n) {
		// Each reading gets its clock value as minutes and seconds in `created`, so clock 75 gives
		// `00:01:15`, and its flower count is 100 plus the clock. It answers null when `n` is 0.
		String id = null;
		synchronized (server) {
			for (int i = 0; i < n; i++, clock++) {
				Model.Recording r = new Model.Recording();
				r.huibenID = id = "new-" + clock;
				r.audioID = r.huibenID;
				r.audioName = "新的录音" + clock;
				r.audioURL = server.baseUrl + "/res/audio/" + r.huibenID + ".mp3";
				r.audioLength = "5";
				r.userID = "10003";
				r.picbookID = "1";
				r.picbookURL = server.baseUrl + "/res/picbook/1.png";
				r.created = String.format("2030-01-01 00:%02d:%02d", clock / 60, clock % 60);
				r.flowerCnt = 100 + clock;
				server.recordings.add(r);
			}
		}
		return id;
	}

	/** Opens tab index of the tab host the way the platform would: its activity, with the host as parent. */
	private static <T extends Activity> ActivityController<T> openTab(MainTabActivity main, int index, Class<T> body) {
		TabHost host = main.getTabHost();
		host.setCurrentTab(index);
		Intent intent = shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
		assertEquals(body.getName(), intent.getComponent().getClassName());
		ActivityController<T> controller = Robolectric.buildActivity(body, intent);
		// The parent is set before `setup`, so the body runs as a child of the tab host from its
		// first lifecycle call. Returning the set-up controller lets a test pause and resume the
		// body.
		shadowOf(controller.get()).setParent(main);
		return controller.setup();
	}

	/** Lets one frame lay the screen out. */
	private static void frame() {
		// 16 ms is about one frame at 60 frames a second.
		idle(16);
	}

	private static void scrollToEnd(ListView list) {
		// Selecting the last row scrolls it into view, which is what triggers the list's loading
		// of more.
		list.setSelection(list.getCount() - 1);
		frame();
	}

	/** The shown view of feed row position (after the header). */
	private static View row(ListView list, int position) {
		// The child index is the position plus the header rows minus the first visible position.
		// With 1 header, position 10 and first visible 8, this gives child 3.
		return list.getChildAt(position + list.getHeaderViewsCount() - list.getFirstVisiblePosition());
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static int imageRes(View image) {
		return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
	}

	private static void idle(long ms) {
		// Moves the main looper's clock forward by `ms` and runs every task that falls due in that
		// time.
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** A finger drag across a view: down, a few moves, up. */
	private static void drag(View view, float dx, float dy) {
		// The gesture starts at (240, 20) and takes five moves, each one fifth of the way, 10 ms
		// apart, then lifts at 60 ms. With dx −200, x goes 200, 160, 120, 80, 40.
		long t = SystemClock.uptimeMillis();
		float x = 240, y = 20;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 5; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 5, y + dy * i / 5, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
	}
}
