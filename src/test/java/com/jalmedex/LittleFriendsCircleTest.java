/*
 * Tests the Little Friends Circle screens end to end against the replacement server, seeding its
 * signups, favourites and activities lists directly before the screens load. Each test builds a
 * screen, waits with loaded or Host.waitFor for the server's rows, taps a row and builds the
 * activity that the tap started with next, so the checks follow the app's own navigation.
 * Favourite and sign-up changes are verified both on screen and in the server's lists, and screens
 * pick up changes when paused and resumed. User 10001 is the one signed in with phone 13800000001,
 * so records seeded for other users must stay hidden.
 */
package com.jalmedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.jalmedex.activity.LittleFriendsCircleActivity;
import com.jalmedex.activity.LittleFriendsCircleActivityRegisterActivity;
import com.jalmedex.activity.LittleFriendsCircleHandActivity;
import com.jalmedex.activity.LittleFriendsCirclePartnerActivity;
import com.jalmedex.activity.LittleFriendsCirclePartnerDetailActivity;
import com.jalmedex.activity.LittleFriendsCirclePlayActivity;
import com.jalmedex.activity.LittleFriendsCirclePlayDetailActivity;
import com.jalmedex.activity.LoginActivity;
import com.jalmedex.activity.MainTabActivity;
import com.jalmedex.activity.MineMyCollectionsActivity;
import com.jalmedex.activity.WebViewActivity;
import com.jalmedex.model.ActivityItem;
import com.jalmedex.server.BackendServer;
import com.jalmedex.server.Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Little Friends Circle: activities, detail with favourite and sign-up, sign up and cancel, themed lists, my collections. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LittleFriendsCircleTest extends HostedApp {
    /**
     * Extra key under which a row's ActivityItem travels to the detail and sign-up screens; the
     * tests read it back to check which activity was opened.
     */
    private static final String DETAIL_TAG = "little.friends.circle.detail.data.tag";

    /** Builds the activity the app started last, checking it is of the given class. */
    private <T extends Activity> ActivityController<T> next(Class<T> type) {
        // getNextStartedActivity takes the intent off the queue, so each started activity is built
        // once; comparing class names fails the test when the tap started some other screen.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static ListView loaded(Activity a, int listId, int rows) throws Exception {
        final ListView list = (ListView) a.findViewById(listId);
        // Waits for the exact count, so a list that loads more rows than expected times out
        // instead of passing.
        Host.waitFor(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    private static void tap(ListView list, int row) {
        // setSelection scrolls the row into view, and idling lets the list lay out so that the
        // row's child exists. Its child index is its position minus the first visible position;
        // for example, row 9 with first visible 4 is child 5.
        list.setSelection(row);
        shadowOf(Looper.getMainLooper()).idle();
        View view = list.getChildAt(row - list.getFirstVisiblePosition());
        assertNotNull(view);
        list.performItemClick(view, row, row);
    }

    /** Opens the detail of a row of the circle tab's list. */
    private ActivityController<LittleFriendsCirclePlayDetailActivity> detailOfRow(int row) throws Exception {
        LittleFriendsCircleActivity circle = Robolectric.buildActivity(LittleFriendsCircleActivity.class).setup().get();
        // The circle list is expected to show three activities, so row must be between 0 and 2.
        tap(loaded(circle, R.id.little_friends_circle_list_view, 3), row);
        return next(LittleFriendsCirclePlayDetailActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int icon(ImageView v) {
        // Compares drawables by the resource they were created from, which is how the favourite
        // icon's on and off states are told apart.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static void confirm(String message) {
        // Checks the latest dialog's message before pressing its positive button, so a
        // confirmation shown for the wrong action fails the test.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private void signUp(String user, String activity) {
        Model.Signup s = new Model.Signup();
        s.userID = user;
        s.activityID = activity;
        // Writes straight into the server's list; the app sees the record the next time it asks
        // the server.
        server.signups.add(s);
    }

    private void favourite(String user, String activity, String time) {
        Model.Favourite f = new Model.Favourite();
        f.userID = user;
        f.activityID = activity;
        f.time = time;
        server.favourites.add(f);
    }

    @Test
    public void circleTabListsActivitiesWithMySignUpsAndOpensOne() throws Exception {
        // Activity 2 is signed up by the user who logs in below and activity 1 by another user, so
        // only row 1 should show as signed up.
        signUp("10001", "2");
        signUp("10002", "1");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        TabHost tabs = main.getTabHost();
        View circle = shadowOf(shadowOf(tabs).getSpecByTag("little_friend_circle")).getIndicatorAsView();
        // While logged out, the circle tab sends the user to login, and the current tab stays on
        // the first one.
        circle.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, tabs.getCurrentTab());

        Host.login("13800000001");
        circle.performClick();
        assertEquals(2, tabs.getCurrentTab());
        // The TabHost here does not start the tab's content, so the list activity is built from
        // the tab's content intent.
        Intent body = shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent();
        LittleFriendsCircleActivity list = Robolectric.buildActivity(LittleFriendsCircleActivity.class, body).setup().get();
        ListView rows = loaded(list, R.id.little_friends_circle_list_view, 3);
        String shown = Host.texts(rows);
        assertTrue(shown, shown.contains("周末亲子绘本会\n和小朋友一起读绘本、做游戏\n公园寻宝大冒险"));
        assertEquals("0", ((ActivityItem) rows.getAdapter().getItem(0)).getSign()); // another user's sign-up
        tap(rows, 1);
        LittleFriendsCirclePlayDetailActivity detail = next(LittleFriendsCirclePlayDetailActivity.class).get();
        ActivityItem item = (ActivityItem) detail.getIntent().getSerializableExtra(DETAIL_TAG);
        assertEquals("2", item.getActivityId());
        assertEquals("1", item.getSign());
        assertEquals("公园寻宝大冒险", text(detail, R.id.name_text));
        assertEquals("2024-06-08 09:30", text(detail, R.id.time_text));
        assertEquals("已报名", text(detail, R.id.report_button));
    }

    @Test
    public void activityListPagesByTen() throws Exception {
        // The three seeded activities plus these twelve make 15. The first page holds 10, and
        // scrolling to row 9, the last one loaded, fetches the remaining 5, so row 14 is the last
        // activity added.
        for (int i = 0; i < 12; i++) {
            Model.Activity a = new Model.Activity();
            a.activityID = "p" + i;
            a.activityType = "1";
            a.activityName = "活动" + i;
            a.activityPicURL = BackendServer.BASE_URL + "/res/activity/1.png";
            server.activities.add(a);
        }
        LittleFriendsCircleActivity circle = Robolectric.buildActivity(LittleFriendsCircleActivity.class).setup().get();
        final ListView rows = loaded(circle, R.id.little_friends_circle_list_view, 10);
        rows.setSelection(9);
        Host.waitFor(() -> rows.getAdapter().getCount() == 15);
        assertEquals("活动11", ((ActivityItem) rows.getAdapter().getItem(14)).getName());
    }

    @Test
    public void detailFavouriteDetailsPageSignUpAndBack() throws Exception {
        Host.login("13800000001");
        // Activity 1 is row 0 of the list and is already a favourite, so the detail must start
        // with the icon on.
        favourite("10001", "1", "2024-06-01 00:00:00");
        LittleFriendsCirclePlayDetailActivity detail = detailOfRow(0).get();
        final ImageView fav = (ImageView) detail.findViewById(R.id.fav_button);
        Host.waitFor(() -> icon(fav) == R.drawable.navbar_btn_fav_on);

        // Removing a favourite asks for confirmation; adding one does not, so the second click
        // below goes straight to the server.
        fav.performClick();
        confirm("确认取消收藏？");
        Host.waitFor(() -> icon(fav) == R.drawable.navbar_btn_fav);
        assertEquals("取消收藏成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.favourites.isEmpty());

        fav.performClick();
        Host.waitFor(() -> icon(fav) == R.drawable.navbar_btn_fav_on);
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("10001/1", server.favourites.get(0).userID + "/" + server.favourites.get(0).activityID);

        detail.findViewById(R.id.tv_deatils).performClick();
        WebViewActivity web = next(WebViewActivity.class).get();
        assertEquals(BackendServer.BASE_URL + "/jalmedex/a?i=1", shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
        assertEquals("活动详情", text(web, R.id.play_title_text));

        // The sign-up screen gets isSign "0" because this user has no sign-up for activity 1.
        detail.findViewById(R.id.report_button).performClick();
        Intent sign = shadowOf(app).getNextStartedActivity();
        assertEquals(LittleFriendsCircleActivityRegisterActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("0", sign.getStringExtra("isSign"));
        assertEquals("1", ((ActivityItem) sign.getSerializableExtra(DETAIL_TAG)).getActivityId());

        detail.findViewById(R.id.back_button).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void signUpThenCancel() throws Exception {
        Host.login("13800000001");
        // Row 2 is activity 3, which this user has not signed up for.
        ActivityController<LittleFriendsCirclePlayDetailActivity> controller = detailOfRow(2);
        LittleFriendsCirclePlayDetailActivity detail = controller.get();
        final TextView report = (TextView) detail.findViewById(R.id.report_button);
        assertEquals("我要报名", report.getText().toString());
        report.performClick();
        final LittleFriendsCircleActivityRegisterActivity form = next(LittleFriendsCircleActivityRegisterActivity.class).get();
        ((EditText) form.findViewById(R.id.name_text)).setText("小明");
        ((EditText) form.findViewById(R.id.number_text)).setText("13900000000");
        form.findViewById(R.id.sex_text).performClick();
        // Item 1 of the sex dialog fills the field with the second choice, which is then checked
        // in the stored record below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("女孩", text(form, R.id.sex_text));
        ((EditText) form.findViewById(R.id.age_text)).setText("5");
        form.findViewById(R.id.register_button).performClick();
        Host.waitFor(form::isFinishing);
        assertEquals("报名成功！", ShadowToast.getTextOfLatestToast());
        Model.Signup s = server.signups.get(0);
        assertEquals("10001 3 小小朗读者比赛 小明 13900000000 女孩 5",
                String.join(" ", s.userID, s.activityID, s.activityName, s.name, s.linknumber, s.sex, s.age));
        // Pausing and resuming makes the detail ask the server again, which turns the button to
        // its signed-up label.
        controller.pause().resume();
        Host.waitFor(() -> report.getText().toString().equals("已报名"));

        report.performClick();
        final LittleFriendsCircleActivityRegisterActivity signed = next(LittleFriendsCircleActivityRegisterActivity.class).get();
        final EditText age = (EditText) signed.findViewById(R.id.age_text);
        // The form opened for a signed-up activity fetches the stored record and then locks its
        // fields, so a disabled age field means the record has arrived.
        Host.waitFor(() -> !age.isEnabled());
        assertEquals("取消报名", text(signed, R.id.register_button));
        assertEquals("小明 13900000000 女孩 5", text(signed, R.id.name_text) + " " + text(signed, R.id.number_text)
                + " " + text(signed, R.id.sex_text) + " " + age.getText());
        assertFalse(signed.findViewById(R.id.name_text).isEnabled());
        signed.findViewById(R.id.register_button).performClick();
        confirm("确认取消报名？");
        Host.waitFor(signed::isFinishing);
        assertEquals("取消报名成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.signups.isEmpty());
        controller.pause().resume();
        Host.waitFor(() -> report.getText().toString().equals("我要报名"));
    }

    @Test
    public void signUpFormChecksEmptyFieldsInOrderAndShowsRefusal() throws Exception {
        Host.login("13800000001");
        detailOfRow(0).get().findViewById(R.id.report_button).performClick();
        LittleFriendsCircleActivityRegisterActivity form = next(LittleFriendsCircleActivityRegisterActivity.class).get();
        View submit = form.findViewById(R.id.register_button);
        // Each pair holds the expected toast and the field to fill next. Each submit reports only
        // the first empty field, in name, number, sex, age order, so filling the fields one at a
        // time walks through all four messages.
        String[][] steps = { { "姓名输入不能为空！", "name" }, { "电话输入不能为空！", "number" }, { "性别输入不能为空！", "sex" },
                { "年龄不能为空！", "age" } };
        for (String[] step : steps) {
            submit.performClick();
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            if (step[1].equals("sex")) {
                form.findViewById(R.id.sex_text).performClick();
                // Item 0 of the sex dialog; the field then shows the first choice, which is
                // checked after the loop.
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            } else {
                int id = step[1].equals("name") ? R.id.name_text : step[1].equals("number") ? R.id.number_text : R.id.age_text;
                ((EditText) form.findViewById(id)).setText("1");
            }
        }
        assertEquals("男孩", text(form, R.id.sex_text));
        server.activities.remove(0); // the activity is withdrawn meanwhile
        // The form has now passed every local check, so this submit reaches the server, which
        // refuses it; the form stays open and no sign-up is stored.
        submit.performClick();
        // showedToast searches every toast shown, not just the latest one.
        Host.waitFor(() -> ShadowToast.showedToast("活动不存在"));
        assertFalse(form.isFinishing());
        assertTrue(server.signups.isEmpty());
    }

    @Test
    public void themedListsOpenTheirDetails() throws Exception {
        LittleFriendsCircleHandActivity hand = Robolectric.buildActivity(LittleFriendsCircleHandActivity.class).setup().get();
        // The hand-in-hand list shows two activities; row 1 is activity 5.
        ListView rows = loaded(hand, R.id.hand_list_view, 2);
        assertTrue(Host.texts(rows).contains("手工折纸课\n折小船、纸飞机和千纸鹤"));
        tap(rows, 1);
        LittleFriendsCirclePlayDetailActivity detail = next(LittleFriendsCirclePlayDetailActivity.class).get();
        assertEquals("彩泥动物园", text(detail, R.id.name_text));
        assertEquals("5", ((ActivityItem) detail.getIntent().getSerializableExtra(DETAIL_TAG)).getActivityId());
        detail.findViewById(R.id.fav_button).performClick(); // logged out
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        LittleFriendsCirclePlayActivity play = Robolectric.buildActivity(LittleFriendsCirclePlayActivity.class).setup().get();
        rows = loaded(play, R.id.play_list_view, 3);
        assertTrue(Host.texts(rows).startsWith("周末亲子绘本会\n和小朋友一起读绘本、做游戏\n公园寻宝大冒险"));
        tap(rows, 2);
        detail = next(LittleFriendsCirclePlayDetailActivity.class).get();
        assertEquals("小小朗读者比赛", text(detail, R.id.name_text));
        assertEquals("3", ((ActivityItem) detail.getIntent().getSerializableExtra(DETAIL_TAG)).getActivityId());
        detail.findViewById(R.id.tv_deatils).performClick();
        assertEquals(BackendServer.BASE_URL + "/jalmedex/a?i=3", shadowOf((WebView) next(WebViewActivity.class).get().findViewById(R.id.wv_web)).getLastLoadedUrl());

        LittleFriendsCirclePartnerActivity partner = Robolectric.buildActivity(LittleFriendsCirclePartnerActivity.class).setup().get();
        rows = loaded(partner, R.id.little_partner_list_view, 2);
        String shown = Host.texts(rows);
        assertTrue(shown, shown.startsWith("找个小伙伴一起读书\n同龄小朋友结对共读\n幼儿园新朋友见面会"));
        tap(rows, 0);
        // Rows of the partner list open an app detail screen rather than an activity detail.
        LittleFriendsCirclePartnerDetailActivity app1 = next(LittleFriendsCirclePartnerDetailActivity.class).get();
        assertEquals("口袋故事", text(app1, R.id.app_name));
        assertEquals("100次下载", text(app1, R.id.app_download_number));
        assertEquals("大小：4.5mb   版本：1.1.1   故事大王哟~", text(app1, R.id.app_note_all));
    }

    @Test
    public void themedListsWithoutActivitiesSaySo() throws Exception {
        // With no activities at all, each themed list shows its own empty message instead of rows.
        // showedToast checks every toast shown, so all three messages can be waited on in turn.
        server.activities.clear();
        Robolectric.buildActivity(LittleFriendsCircleHandActivity.class).setup();
        Host.waitFor(() -> ShadowToast.showedToast("当前没有手拉手活动，请稍后再来哦～"));
        Robolectric.buildActivity(LittleFriendsCirclePlayActivity.class).setup();
        Host.waitFor(() -> ShadowToast.showedToast("当前没有一起玩活动，请稍后再来哦～"));
        Robolectric.buildActivity(LittleFriendsCirclePartnerActivity.class).setup();
        Host.waitFor(() -> ShadowToast.showedToast("当前没有小伙伴活动，请稍后再来哦～"));
    }

    @Test
    public void myCollectionsListMyFavouritesAndOpenOne() throws Exception {
        Host.login("13800000001");
        // Only user 10001's favourites, activities 4 and 2, are listed; the newer one, activity 2,
        // comes first, so row 1 is activity 4.
        favourite("10001", "4", "2024-06-01 10:00:00");
        favourite("10002", "3", "2024-06-02 10:00:00");
        favourite("10001", "2", "2024-06-03 10:00:00");
        MineMyCollectionsActivity mine = Robolectric.buildActivity(MineMyCollectionsActivity.class).setup().get();
        ListView rows = loaded(mine, R.id.my_collections_list_view, 2);
        String shown = Host.texts(rows);
        assertTrue(shown, shown.startsWith("公园寻宝大冒险\n在公园里按线索寻找宝藏\n手工折纸课"));
        tap(rows, 1);
        LittleFriendsCirclePlayDetailActivity detail = next(LittleFriendsCirclePlayDetailActivity.class).get();
        assertEquals("4", ((ActivityItem) detail.getIntent().getSerializableExtra(DETAIL_TAG)).getActivityId());
        assertEquals("手工折纸课", text(detail, R.id.name_text));
        final ImageView fav = (ImageView) detail.findViewById(R.id.fav_button);
        // The detail reads the favourite state from the server, so the icon turns on only once the
        // answer arrives.
        Host.waitFor(() -> icon(fav) == R.drawable.navbar_btn_fav_on);
        detail.findViewById(R.id.tv_deatils).performClick();
        WebViewActivity web = next(WebViewActivity.class).get();
        assertEquals(BackendServer.BASE_URL + "/jalmedex/a?i=4", shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }
}
