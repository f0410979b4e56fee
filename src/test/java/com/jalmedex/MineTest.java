/*
 * Tests for the "mine" tab and the people screens, run under Robolectric against the `server`,
 * `app` and `Host` helpers that `HostedApp` provides. Each test seeds the server's collections
 * directly, logs in with `Host.login`, and builds activities. It then drives clicks and activity
 * results, waits with `Host.waitFor` until the background answers reach the views, and checks both
 * the views and the server's `users`, `follows` and `files`. A content provider is registered
 * under the media store authority before every test so that the cover picker's calls there get an
 * answer. List rows are laid out on demand before they are read.
 */
package com.jalmedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.jalmedex.activity.LoginActivity;
import com.jalmedex.activity.MainTabActivity;
import com.jalmedex.activity.MineActivity;
import com.jalmedex.activity.MineMyFansActivity;
import com.jalmedex.activity.MineMyFollowingsActivity;
import com.jalmedex.activity.MineMySmallPaintBookActivity;
import com.jalmedex.activity.MineMyWeiListenActivity;
import com.jalmedex.activity.SettingActivity;
import com.jalmedex.activity.UserMainPageActivity;
import com.jalmedex.activity.WeiPaintPlayingActivity;
import com.jalmedex.controls.LoadMoreListView;
import com.jalmedex.server.Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Comparator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Mine and people: my page, cover picture, a user's page with follow, my followings, my fans, my small picture book. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MineTest extends HostedApp {

    /** The phone's media scanner, which the camera intent's file Uri passes through: answers the file's own Uri. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        /**
         * Returning true marks the provider as loaded; the remaining operations serve no rows,
         * types or writes.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Runs before every test, so each test gets a fresh provider under `MediaStore.AUTHORITY`;
     * without it, calls to that authority would find no provider.
     */
    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /** The main tabs' "mine" body, started from its tab spec; waits for my profile. */
    private MineActivity mineTab() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        TabHost tabHost = main.getTabHost();
        // Index 3 is the fourth tab, whose content `StartTest` checks to be `MineActivity`.
        tabHost.setCurrentTab(3);
        // The tab spec's content intent is reused so that `MineActivity` starts with the same
        // intent the tab host would give it.
        Intent tab = shadowOf(shadowOf(tabHost).getCurrentTabSpec()).getContentAsIntent();
        final MineActivity mine = Robolectric.buildActivity(MineActivity.class, tab).setup().get();
        // The nick name is filled in when my profile answer arrives, so waiting here keeps later
        // checks from reading a blank header.
        Host.waitFor(() -> text(mine, R.id.nick_name).length() > 0);
        return mine;
    }

    /** Taps the menu entry at a list position; answers the screen it asks for. */
    private Intent menu(MineActivity mine, int position, Class<?> screen) {
        shadowOf((ListView) mine.findViewById(R.id.mine_list_view)).performItemClick(position);
        // `getNextStartedActivity` removes the intent it returns, so each call to `menu` pops
        // exactly the one start caused by this click. A click that starts nothing yields null and
        // fails on the next line.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private <T extends Activity> T openMenu(MineActivity mine, int position, Class<T> screen) {
        // The screen is built from the very intent the menu sent, so any extras it carries reach
        // the screen.
        return Robolectric.buildActivity(screen, menu(mine, position, screen)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int imageRes(ImageView v) {
        // Compares button states by the resource id the drawable was loaded from, rather than by
        // bitmap contents.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** The list's rows once laid out. */
    private static View row(final ListView list, final int index) throws Exception {
        // The list has no child views until it is measured and laid out. The 480×800 layout is
        // redone on every poll because the adapter may still be filling, and the wait ends once
        // there are more children than `index` (for example, index 2 needs 3 children).
        Host.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 800);
            return list.getChildCount() > index;
        });
        // The child index matches the adapter position only while the list is scrolled to its top.
        return list.getChildAt(index);
    }

    private void follow(String who, String whom) {
        Model.Follow f = new Model.Follow();
        f.userID = who;
        f.concernedUserID = whom;
        // The day digit is the list size plus one, so each follow added later gets a later
        // `created`. `myFollowingsOpenAUserAndUnfollowAfterConfirm` relies on this: the user
        // followed last is expected as the first row.
        f.created = "2024-04-0" + (server.follows.size() + 1) + " 10:00:00";
        server.follows.add(f);
    }

    private boolean follows(String who, String whom) {
        // Locks `server`, as the other direct reads and edits of its collections do, because the
        // app's requests may be changing `follows` at the same moment.
        synchronized (server) {
            for (Model.Follow f : server.follows) {
                if (f.userID.equals(who) && f.concernedUserID.equals(whom)) {
                    return true;
                }
            }
            return false;
        }
    }

    private static void writeJpeg(File file, int width, int height) throws Exception {
        // A solid-colour bitmap of the given size; only the width and height matter to the checks,
        // which compare the stored width after the app scales the picture.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
    }

    private static void waitToast(final String text) throws Exception {
        // `ShadowToast` keeps the text of the latest toast. A toast with the same text left over
        // from an earlier step would pass this wait at once.
        Host.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myPageShowsMyProfileAndItsMenuOpensMyScreens() throws Exception {
        Host.login("13800000001");
        final MineActivity mine = mineTab();
        String shown = Host.texts(mine.getWindow().getDecorView());
        // `Host.texts` is expected to give the visible texts joined by line breaks: nick name,
        // mood line, then the four menu labels in order.
        assertTrue(shown, shown.contains("小熊妈妈\n每天给宝宝讲一个故事\n我的微绘\n我的订阅\n我的关注\n我的粉丝\n"));
        final ImageView cover = (ImageView) mine.findViewById(R.id.background_cover);
        // The cover image loads in the background; it counts as shown once it is a
        // `BitmapDrawable`.
        Host.waitFor(() -> cover.getDrawable() instanceof BitmapDrawable);

        // Menu item 1 opens the user page with my own id, 10001, as its extra.
        assertEquals("10001", menu(mine, 1, UserMainPageActivity.class).getStringExtra(UserMainPageActivity.USER_ID_EXTRA));
        menu(mine, 2, MineMyWeiListenActivity.class);
        menu(mine, 3, MineMyFollowingsActivity.class);
        menu(mine, 4, MineMyFansActivity.class);
        // The settings button starts its screen directly rather than through the list.
        mine.findViewById(R.id.settings_button).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coverFromCameraIsCroppedShrunkUploadedAndShown() throws Exception {
        Host.login("13800000001");
        MineActivity mine = mineTab();
        // the app's folder is gone meanwhile: the picker makes it again
        Files.walk(new File(Environment.getExternalStorageDirectory(), "jalmedex").toPath())
                .sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        // Deleting the walk in reverse order removes the deepest paths before their folders, since
        // `File.delete` fails on a non-empty directory. Tapping the cover then opens a choice
        // dialog whose item 0 starts the camera.
        mine.findViewById(R.id.background_cover).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent's `EXTRA_OUTPUT` names the file the app expects the photo in, so the
        // test writes the photo there itself.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        writeJpeg(photo, 1000, 800);
        // Answering with the intent the app started lets Robolectric match the request code the
        // app used.
        shadowOf(mine).receiveResult(camera, Activity.RESULT_OK, null);
        // A successful photo leads the app to start a crop on the same file.
        Intent crop = shadowOf(app).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The 800×800 crop result overwrites the photo file; the app reads it from there, since
        // the result data is null.
        writeJpeg(photo, 800, 800);
        shadowOf(mine).receiveResult(crop, Activity.RESULT_OK, null);

        waitToast("背景修改成功！");
        String url = server.users.get("10001").backGroundPIC;
        // The stored URL is `baseUrl` plus a slash plus the file key, so the key starts one
        // character past `baseUrl`. With a base B, a URL of B/k gives k.
        Model.StoredFile stored = server.files.get(url.substring(server.baseUrl.length() + 1));
        assertTrue(url, stored.key.startsWith("data/picture/10001/"));
        // The 800-pixel crop is stored 400 wide, half its size; the server keeps the width as a
        // string.
        assertEquals("400", stored.width);
        assertEquals("image/jpeg", stored.mimeType);
        final ImageView cover = (ImageView) mine.findViewById(R.id.background_cover);
        // The cover must end up showing the uploaded 400-pixel picture, not the local 800-pixel
        // file.
        Host.waitFor(() -> cover.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth() == 400);
    }

    // The gallery's own crop, a small picture sent unchanged, a cancelled crop, a refused picture
    @Test
    public void coverFromGalleryAndItsFailures() throws Exception {
        Host.login("13800000001");
        MineActivity mine = mineTab();
        mine.findViewById(R.id.background_cover).performClick();
        // Item 1 is the gallery. Its `GET_CONTENT` intent arrives wrapped in a chooser under
        // `EXTRA_INTENT`, and its `"crop"` extra asks the picker to crop, so no second crop step
        // follows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent gallery = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        assertEquals("true", gallery.getStringExtra("crop"));
        File picked = new File(((Uri) gallery.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // A 300×300 picture is sent unchanged: the stored width stays 300 and the picked file's
        // name is kept.
        writeJpeg(picked, 300, 300);
        shadowOf(mine).receiveResult(chooser, Activity.RESULT_OK, null);
        waitToast("背景修改成功！");
        String key = server.users.get("10001").backGroundPIC.substring(server.baseUrl.length() + 1);
        assertEquals("300", server.files.get(key).width);
        assertEquals(picked.getName(), server.files.get(key).fname);

        mine.findViewById(R.id.background_cover).performClick();
        // Camera again, with a 200×200 photo, after which the crop is cancelled.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(app).getNextStartedActivity();
        writeJpeg(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 200, 200);
        shadowOf(mine).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(mine).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        // After a cancelled crop the app starts the camera once more, and this new camera intent
        // is used for the next step.
        camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // With my user removed from the server, the next upload is refused and the app must show
        // the server's error.
        synchronized (server) {
            server.users.remove("10001");
        }
        writeJpeg(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), 200, 200);
        shadowOf(mine).receiveResult(camera, Activity.RESULT_OK, null);
        // The crop result is OK with null data; the app reads the photo from the file written
        // above.
        shadowOf(mine).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, null);
        // The error dialog appears only after the request fails in the background, so the wait
        // checks that it is showing and carries the failure title before its message is read.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "修改背景失败".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        assertEquals("用户不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void userPageShowsHeaderAndReadingsAndFollowsAndUnfollows() throws Exception {
        Host.login("13800000001");
        // Opens another user's page, 10002, while logged in as 10001.
        Intent intent = new Intent(app, UserMainPageActivity.class).putExtra(UserMainPageActivity.USER_ID_EXTRA, "10002");
        final UserMainPageActivity page = Robolectric.buildActivity(UserMainPageActivity.class, intent).setup().get();
        // The fan count is filled in only after the counts arrive, so it marks the header as
        // loaded.
        Host.waitFor(() -> text(page, R.id.fans_number_text).length() > 0);
        assertEquals("兔兔爸爸", text(page, R.id.user_nick_name));
        assertEquals("喜欢唱儿歌", text(page, R.id.mood_text));
        // Counts are shown after their label with two spaces.
        assertEquals("关注  0", text(page, R.id.following_number_text));
        assertEquals("小粉丝  0", text(page, R.id.fans_number_text));
        assertEquals("小红花  5", text(page, R.id.zan_number_text));
        ListView list = (ListView) page.findViewById(R.id.wei_paint_main_page_list_view);
        // The readings list loads separately from the header; user 10002 is expected to have three
        // readings.
        Host.waitFor(() -> list.getAdapter().getCount() == 3);
        ImageView followButton = (ImageView) page.findViewById(R.id.guanzhu_image);
        assertEquals(R.drawable.btn_guanzhu_button_item, imageRes(followButton));

        followButton.performClick();
        waitToast("关注成功！");
        // The follow must be stored on the server as 10001 following 10002, not just drawn on the
        // button.
        assertTrue(follows("10001", "10002"));
        assertEquals(R.drawable.btn_guanzhu_on_button_item, imageRes(followButton));

        // A new page for the same user reads the follow state from the server: one fan and the
        // "followed" button.
        final UserMainPageActivity again = Robolectric.buildActivity(UserMainPageActivity.class, intent).setup().get();
        final ImageView againButton = (ImageView) again.findViewById(R.id.guanzhu_image);
        Host.waitFor(() -> "小粉丝  1".equals(text(again, R.id.fans_number_text))
                && imageRes(againButton) == R.drawable.btn_guanzhu_on_button_item);
        // Clicking the followed button unfollows, removes the server record and restores the
        // unfollowed drawable.
        againButton.performClick();
        waitToast("取消关注成功！");
        assertFalse(follows("10001", "10002"));
        assertEquals(R.drawable.btn_guanzhu_button_item, imageRes(againButton));
    }

    // A guest is sent to log in; my own page has no follow and refuses following myself
    @Test
    public void userPageLoginAndSelfChecks() throws Exception {
        Intent intent = new Intent(app, UserMainPageActivity.class).putExtra(UserMainPageActivity.USER_ID_EXTRA, "10001");
        // Without a login the readings still load, but the header counts stay empty.
        UserMainPageActivity guest = Robolectric.buildActivity(UserMainPageActivity.class, intent).setup().get();
        ListView list = (ListView) guest.findViewById(R.id.wei_paint_main_page_list_view);
        Host.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("", text(guest, R.id.fans_number_text));
        // A guest tapping follow is sent to `LoginActivity`.
        guest.findViewById(R.id.guanzhu_image).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Host.login("13800000001");
        // Logged in as 10001, the page for 10001 is my own page: its title shows the "mine" label,
        // and the follow button and numbers are hidden.
        final UserMainPageActivity mine = Robolectric.buildActivity(UserMainPageActivity.class, intent).setup().get();
        Host.waitFor(() -> text(mine, R.id.nick_name).length() > 0);
        assertEquals("我的微绘", text(mine, R.id.user_nick_name));
        assertEquals(View.GONE, mine.findViewById(R.id.guanzhu_image).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.numbers_layout).getVisibility());
        // A click on the hidden follow button is still handled and answers with a toast, leaving
        // the follows untouched.
        mine.findViewById(R.id.guanzhu_image).performClick();
        assertEquals("自己不能关注自己哟！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.follows.isEmpty());
    }

    @Test
    public void myFollowingsOpenAUserAndUnfollowAfterConfirm() throws Exception {
        // Follows are seeded before login so that the first page load already sees them.
        follow("10001", "10002");
        follow("10001", "10003");
        Host.login("13800000001");
        MineMyFollowingsActivity screen = openMenu(mineTab(), 3, MineMyFollowingsActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.my_followings_list_view);
        Host.waitFor(() -> list.getAdapter().getCount() == 2);
        // The user followed last comes first.
        assertEquals("小星星", ((TextView) row(list, 0).findViewById(R.id.name_text)).getText().toString());
        assertEquals("兔兔爸爸", ((TextView) row(list, 1).findViewById(R.id.name_text)).getText().toString());

        // Position 1 is the user followed first, 10002, whose page the click opens.
        shadowOf(list).performItemClick(1);
        assertEquals("10002", shadowOf(app).getNextStartedActivity().getStringExtra(UserMainPageActivity.USER_ID_EXTRA));

        // The row's cancel icon asks for confirmation first; only the positive button unfollows.
        row(list, 0).findViewById(R.id.cancel_following_image).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认取消关注？", shadowOf(confirm).getMessage());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitToast("取消关注成功！");
        assertFalse(follows("10001", "10003"));
        assertTrue(follows("10001", "10002"));
        // The list drops the unfollowed row in place, leaving the other user at row 0.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("兔兔爸爸", ((TextView) row(list, 0).findViewById(R.id.name_text)).getText().toString());
    }

    // The fans list shows the fan I follow as followed
    @Test
    public void myFansShowWhomIFollowAndFollowBackOrUnfollow() throws Exception {
        follow("10002", "10001");
        follow("10003", "10001");
        follow("10001", "10002");
        Host.login("13800000001");
        MineMyFansActivity screen = openMenu(mineTab(), 4, MineMyFansActivity.class);
        ListView list = (ListView) screen.findViewById(R.id.my_fans_list_view);
        Host.waitFor(() -> list.getAdapter().getCount() == 2);
        View star = row(list, 0), rabbit = row(list, 1);
        assertEquals("小星星", ((TextView) star.findViewById(R.id.name_text)).getText().toString());
        assertEquals("兔兔爸爸", ((TextView) rabbit.findViewById(R.id.name_text)).getText().toString());
        assertEquals(R.drawable.my_fans_following_button_item, imageRes((ImageView) star.findViewById(R.id.following_image)));
        assertEquals(R.drawable.me_btn_quxiao, imageRes((ImageView) rabbit.findViewById(R.id.following_image)));

        // Following back flips that row's button to the cancel drawable once the server agrees.
        star.findViewById(R.id.following_image).performClick();
        waitToast("关注成功！");
        assertTrue(follows("10001", "10003"));
        assertEquals(R.drawable.me_btn_quxiao, imageRes((ImageView) row(list, 0).findViewById(R.id.following_image)));

        // Unlike the followings screen, unfollowing from the fans list needs no confirmation.
        row(list, 1).findViewById(R.id.following_image).performClick();
        waitToast("取消关注成功！");
        assertFalse(follows("10001", "10002"));
        assertEquals(R.drawable.my_fans_following_button_item, imageRes((ImageView) row(list, 1).findViewById(R.id.following_image)));

        // A row click opens that fan's page.
        shadowOf(list).performItemClick(0);
        assertEquals("10003", shadowOf(app).getNextStartedActivity().getStringExtra(UserMainPageActivity.USER_ID_EXTRA));
    }

    // Nobody followed and no fans show the no-data text
    @Test
    public void emptyFollowingsAndFansSayNoData() throws Exception {
        // User 10003 has neither followings nor fans in the seeded data.
        Host.login("13800000003");
        MineActivity mine = mineTab();
        Activity followings = openMenu(mine, 3, MineMyFollowingsActivity.class);
        Activity fans = openMenu(mine, 4, MineMyFansActivity.class);
        // Both screens are opened from the same mine tab, and the wait ends only when both show
        // the no-data text.
        Host.waitFor(() -> followings.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE
                && fans.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
    }

    // A full first page, then an empty one, ends loading more and keeps the rows
    @Test
    public void myFollowingsAndFansEndOnAnEmptyPage() throws Exception {
        // Ten new users, 20000 to 20009, each following me and followed by me, make exactly one
        // full page of ten on both screens.
        for (int i = 0; i < 10; i++) {
            Model.User u = new Model.User();
            u.userID = "2000" + i;
            u.nickName = "小朋友" + i;
            server.users.put(u.userID, u);
            follow("10001", u.userID);
            follow(u.userID, "10001");
        }
        Host.login("13800000001");
        endsOnAnEmptyPage(openMenu(mineTab(), 3, MineMyFollowingsActivity.class), R.id.my_followings_list_view);
        endsOnAnEmptyPage(openMenu(mineTab(), 4, MineMyFansActivity.class), R.id.my_fans_list_view);
    }

    private void endsOnAnEmptyPage(Activity screen, int listId) throws Exception {
        LoadMoreListView list = (LoadMoreListView) screen.findViewById(listId);
        Host.waitFor(() -> list.getAdapter().getCount() == 10);
        // Reports a scroll with 10 of 10 rows visible from position 0, i.e. the end of the list,
        // which asks for the next page.
        list.onScroll(list, 0, 10, 10);
        final boolean[] answered = { false };
        // `SERIAL_EXECUTOR` runs its tasks one after another, so once this marker runs, the page
        // request queued before it has finished.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> answered[0] = true);
        Host.waitFor(() -> answered[0]);
        // The request's answer is posted to the main looper; idling it delivers the answer before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty later page must neither show the no-data text nor clear the ten rows already
        // shown.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(10, list.getAdapter().getCount());
    }

    @Test
    public void mySmallPictureBookShowsFivePicturesTwoARow() throws Exception {
        // No login is needed. Five pictures at two a row make 3 rows, with the last row's second
        // slot left invisible.
        MineMySmallPaintBookActivity book = Robolectric.buildActivity(MineMySmallPaintBookActivity.class).setup().get();
        ListView list = (ListView) book.findViewById(R.id.small_paint_book_list_view);
        assertEquals(3, list.getAdapter().getCount());
        View last = row(list, 2);
        assertEquals("今天", ((TextView) last.findViewById(R.id.time_text1)).getText().toString());
        assertEquals(View.INVISIBLE, last.findViewById(R.id.all_layout2).getVisibility());
        // The first slot of a row opens the player.
        last.findViewById(R.id.all_layout1).performClick();
        assertEquals(WeiPaintPlayingActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        book.findViewById(R.id.back_button).performClick();
        // The back button finishes the screen.
        assertTrue(book.isFinishing());
    }
}
