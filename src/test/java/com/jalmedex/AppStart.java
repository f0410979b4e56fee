/*
 * Drives the app through its first launch under Robolectric against the replacement server: the
 * start screen hands over to the guide, the guide's last page enters the main tabs, and the first
 * tab's feed is waited on until its rows and covers are loaded. Each screen is built from the
 * intent the previous one started, read with getNextStartedActivity, so the steps must run in this
 * order. The visible texts of each screen are printed, and two screenshots are saved, one before
 * and one after the first-run overlays are dismissed.
 */
package com.jalmedex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.jalmedex.activity.GuideActivity;
import com.jalmedex.activity.MainTabActivity;
import com.jalmedex.activity.StartActivity;
import com.jalmedex.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The start: runs the app under Robolectric against the replacement server, from the launcher to the main tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w480dp-h800dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server is started before the app so that the app's first requests already reach it;
        // the finally block stops it even when a step fails.
        BackendServer server = Host.startServer();
        try {
            MyApplication app = Host.startApp();
            Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            System.out.println("== " + start.getClass().getSimpleName() + "\n" + Host.texts(start.getWindow().getDecorView()));
            // Advances the paused main looper's clock by two seconds so that work the start screen
            // posted with a delay runs and starts the next activity; the intent read next is the
            // one for that started activity.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();

            Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            System.out.println("== " + guide.getClass().getSimpleName() + "\n" + Host.texts(guide.getWindow().getDecorView()));
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.guide_pager);
            // Index 3 is the fourth page; the entry_app view clicked below is looked up only after
            // the pager has moved there.
            pager.setCurrentItem(3);
            System.out.println(Host.texts(pager));
            guide.findViewById(R.id.entry_app).performClick();
            next = shadowOf(app).getNextStartedActivity();

            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
            TabHost tabHost = main.getTabHost();
            // Robolectric's TabHost records the tabs (their indicators land on the TabHost itself) and
            // starts no tab activity; the host shows them as the platform would: the indicators in
            // the tab bar, the current tab's activity (with the tab activity as parent) in the content.
            TabWidget bar = main.getTabWidget();
            // Assumes four tabs. Each turn selects tab i so that its spec is current, then moves
            // its indicator view out of the TabHost into the TabWidget with zero width and weight
            // 1, so the four indicators share the bar equally.
            for (int i = 0; i < 4; i++) {
                tabHost.setCurrentTab(i);
                View indicator = shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getIndicatorAsView();
                tabHost.removeView(indicator);
                bar.addView(indicator, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
            // Both the host and the bar are reset to tab 0, so the first tab is current and is
            // drawn as selected.
            tabHost.setCurrentTab(0);
            bar.setCurrentTab(0);
            Intent tab = shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent();
            // The content class is resolved by name from the tab's intent, so whatever activity
            // the first tab names is the one built.
            ActivityController<? extends Activity> body = Robolectric.buildActivity(
                    Class.forName(tab.getComponent().getClassName()).asSubclass(Activity.class), tab);
            // The parent is set before create, so the content activity already sees the tab
            // activity as its parent in onCreate.
            shadowOf(body.get()).setParent(main);
            // Runs the lifecycle by hand instead of through setup(), leaving out visible(); the
            // decor view is instead added into the tab activity's content frame on the next line,
            // so it draws inside main's window.
            Activity first = body.create().start().postCreate(null).resume().get();
            ((ViewGroup) main.findViewById(android.R.id.tabcontent)).addView(first.getWindow().getDecorView());
            final ListView feed = (ListView) first.findViewById(R.id.wei_paint_list_view1);
            // Waits until the feed adapter holds more than one item, the sign that the server's
            // answer has been bound to the list.
            Host.waitFor(() -> feed.getAdapter().getCount() > 1);
            // the shown covers loaded
            Host.waitFor(() -> {
                // Each poll advances the looper clock by one 16 ms frame so that delayed image
                // work can run; the wait ends only when every non-header row on screen has a
                // bitmap in both cover views.
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
                for (int i = feed.getHeaderViewsCount(); i < feed.getChildCount(); i++) {
                    for (int id : new int[] { R.id.production_cover1, R.id.production_cover2 }) {
                        if (!(((ImageView) feed.getChildAt(i).findViewById(id)).getDrawable() instanceof BitmapDrawable)) {
                            return false;
                        }
                    }
                }
                return true;
            });
            System.out.println("== " + main.getClass().getSimpleName() + " / " + first.getClass().getSimpleName() + "\n"
                    + Host.texts(main.getWindow().getDecorView()));
            // This screenshot is taken while the first-run overlays still cover the screen; the
            // one after the two clicks shows the tabs without them.
            System.out.println("screenshot: " + Host.screenshot(main, "app-start-guide"));
            // the first-run guide overlays, tapped away as a user does
            main.findViewById(R.id.wei_paint_guide).performClick();
            main.findViewById(R.id.wei_listen_guide).performClick();
            System.out.println("screenshot: " + Host.screenshot(main, "app-start"));
        } finally {
            server.stop();
        }
    }
}
