package com.jalmedex;

import android.app.Activity;
import android.content.Intent;
import android.widget.TabHost;

import com.jalmedex.activity.GuideActivity;
import com.jalmedex.activity.MainTabActivity;
import com.jalmedex.activity.StartActivity;
import com.jalmedex.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/** The start: runs the app under Robolectric against the replacement server, from the launcher to the main tabs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = Host.startServer();
        try {
            MyApplication app = Host.startApp();
            Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            System.out.println("== " + start.getClass().getSimpleName() + "\n" + Host.texts(start.getWindow().getDecorView()));
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();

            Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            System.out.println("== " + guide.getClass().getSimpleName() + "\n" + Host.texts(guide.getWindow().getDecorView()));
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.guide_pager);
            pager.setCurrentItem(3);
            System.out.println(Host.texts(pager));
            guide.findViewById(R.id.entry_app).performClick();
            next = shadowOf(app).getNextStartedActivity();

            MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, next).setup().get();
            TabHost tabHost = main.getTabHost();
            Intent tab = shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent();
            Activity first = Robolectric.buildActivity(
                    Class.forName(tab.getComponent().getClassName()).asSubclass(Activity.class), tab).setup().get();
            shadowOf(first).setParent(main);
            final android.widget.ListView feed = (android.widget.ListView) first.findViewById(R.id.wei_paint_list_view1);
            Host.waitFor(() -> feed.getAdapter().getCount() > 1);
            System.out.println("== " + first.getClass().getSimpleName() + "\n" + Host.texts(first.getWindow().getDecorView()));
            System.out.println("screenshot: " + Host.screenshot(first, "app-start"));
        } finally {
            server.stop();
        }
    }
}
