/*
 * Helpers shared by the tests to run the app inside Robolectric. The replacement server is started
 * and made the proxy before the app is created, and the app is created only after the environment
 * it reads at start-up is prepared. waitFor pumps the main looper in real time while server
 * answers arrive on other threads; login and stop build on it, so every wait in the tests shares
 * its 15-second limit. texts and screenshot turn a view tree into printable text or a PNG for the
 * tests' output.
 */
package com.jalmedex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalmedex.server.BackendServer;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** The host's part for the app under Robolectric: the replacement server, a mounted SD card, media info. */
public final class Host {
    private Host() {
    }

    /** Starts the replacement server and points the app's http:// traffic at it. */
    public static BackendServer startServer() throws Exception {
        BackendServer server = BackendServer.start();
        BackendServer.useAsProxy(server);
        return server;
    }

    /** Lets the app's pending requests finish and be answered, then stops the server. */
    public static void stop(BackendServer server) throws Exception {
        // A one-element array lets the lambda set a flag that the enclosing method can read.
        final boolean[] drained = { false };
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this task runs only
        // after every AsyncTask queued before it has finished; their results are then delivered
        // when waitFor idles the main looper.
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(() -> drained[0] = true);
        waitFor(() -> drained[0]);
        server.stop();
    }

    /** Mounts the SD card, gives MediaPlayer media info, grants permissions, then creates the app. */
    public static MyApplication startApp() {
        // Set before the application is fetched: with lazy application loading, the app is created
        // by the getApplication call below, so at creation it already sees a mounted card and the
        // media info provider.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                // Every data source reports a duration of 30000 ms and no preparation delay, so
                // MediaPlayer prepares at once.
                return new ShadowMediaPlayer.MediaInfo(30000, 0);
            }
        });
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return app;
    }

    /** Signs in on the login screen with a seeded phone (password 123456) and waits until the app is logged in. */
    public static void login(String phone) throws Exception {
        com.jalmedex.activity.LoginActivity login = org.robolectric.Robolectric
                .buildActivity(com.jalmedex.activity.LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.input_phone_number_text)).setText(phone);
        ((android.widget.EditText) login.findViewById(R.id.input_password_text)).setText("123456");
        login.findViewById(R.id.login_button).performClick();
        // Both conditions are needed: the app state shows that the login succeeded, and the screen
        // finishing shows that it has handed control back.
        waitFor(() -> MyApplication.getInstance().isLoggedIn() && login.isFinishing());
    }

    /** Runs the main looper until the condition holds (background work and the server answer in real time). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Wall-clock deadline of 15 seconds. The looper is idled before each check so that
        // callbacks posted by background threads run, and a 20 ms sleep between polls gives those
        // threads time to work.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** The visible texts of a view tree, one per line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // An invisible or gone view ends the walk for its whole subtree, so texts inside hidden
        // groups are never collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. The rest come out depth-first in child order; for example, a
        // row with a title and a summary gives the title line, then the summary line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Lays the window out at 480x800 and saves it as a PNG. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // 480 by 800 matches the test's w480dp-h800dp qualifiers; the exact specs force the whole
        // window to that size before layout and draw.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The file goes under target, relative to the working directory, and is named after the
        // caller's label, so it is overwritten on each run.
        File file = new File("target", name + ".png");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality argument has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }
}
