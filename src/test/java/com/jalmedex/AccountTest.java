/*
 * Robolectric tests that drive the account screens by clicking views and typing into them, then
 * check toasts, dialogs, started intents, shared preferences and the records in the server object
 * inherited from HostedApp. Network replies arrive asynchronously, so each check that depends on
 * one first waits with Host.waitFor until its condition holds. The private helpers at the end
 * build activities, follow the last started intent, and read or fill text views.
 */
package com.jalmedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalmedex.activity.AboutActivity;
import com.jalmedex.activity.FeedBackActivity;
import com.jalmedex.activity.LittleFriendsCircleActivity;
import com.jalmedex.activity.LittleFriendsCirclePlayDetailActivity;
import com.jalmedex.activity.LoginActivity;
import com.jalmedex.activity.MainTabActivity;
import com.jalmedex.activity.MineActivity;
import com.jalmedex.activity.ModifyLocationActivity;
import com.jalmedex.activity.ModifyNickNameActivity;
import com.jalmedex.activity.PersonalInfoActivity;
import com.jalmedex.activity.RegisterUserActivity;
import com.jalmedex.activity.SettingActivity;
import com.jalmedex.activity.WebViewActivity;
import com.jalmedex.net.task.ProgressTextTask;
import com.jalmedex.net.task.ResultCallback;
import com.jalmedex.server.Model;
import com.jalmedex.util.SignUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: log in, register, reset password, log out, profile and avatar, settings, feedback, about, web page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountTest extends HostedApp {


    // ---- login, register, reset password, logout

    @Test
    public void phoneLogin() throws Exception {
        // The login helper waits for the screen to finish, so the user info and saved preferences
        // below are already in place.
        LoginActivity login = login("13800000001", "123456");
        ViewGroup bar = (ViewGroup) login.findViewById(R.id.back_button).getParent();
        // The title bar is the back button's parent; its background colour and its second child's
        // text colour are checked against the theme.
        assertEquals(app.getResources().getColor(R.color.title_bg_color), ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) bar.getChildAt(1)).getCurrentTextColor());
        assertTrue(ShadowToast.showedToast("登录成功！"));
        assertEquals("10001", app.getUserInfo().getUserId());
        assertEquals("小熊妈妈", app.getUserInfo().getNickName());
        SharedPreferences p = prefs();
        // Platform tag "0" marks a phone login; the saved password must equal the hash the server
        // stores, not the typed text.
        assertEquals("0", p.getString("app.last.time.login.platform.tag", ""));
        assertEquals(server.users.get("10001").password, p.getString("app.last.time.login.password.tag", ""));
        // first login of this user: the version info (E04) goes out with the user id
        Host.waitFor(() -> !server.devices.isEmpty());
        assertEquals("10001", server.devices.get(0).userID);
    }

    @Test
    public void thirdPartyLoginAndRemoveAuth() throws Exception {
        // Removing the QQ authorisation must report success before a new QQ login is tried.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.btn_qq_logout);
        Host.waitFor(() -> ShadowToast.showedToast("解除qq平台授权成功"));
        click(login, R.id.qq_layout);
        assertTrue(ShadowToast.showedToast("授权开始"));
        Host.waitFor(login::isFinishing);
        // A third-party login leaves exactly one binding, with login type "1" and a uid prefixed
        // "qq_", tied to the user now logged in.
        assertEquals(1, server.bindings.size());
        Model.Binding b = server.bindings.get(0);
        assertEquals("1", b.loginType);
        assertTrue(b.uid.startsWith("qq_"));
        assertEquals(b.userID, app.getUserInfo().getUserId());
        assertTrue(server.users.get(b.userID).nickName.startsWith("QQ用户"));
        // The preferences record platform "1" and the binding's uid.
        assertEquals("1", prefs().getString("app.last.time.login.platform.tag", ""));
        assertEquals(b.uid, prefs().getString("app.last.time.third.platform.unionid.tag", ""));
    }

    @Test
    public void registerWithSmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register_new_user);
        final RegisterUserActivity reg = open(login, RegisterUserActivity.class);
        type(reg, R.id.input_phone_number_text, "13900000009");
        click(reg, R.id.get_code_text);
        waitToast("校验码短信发已经发出，请注意查收！");
        // After the code is sent, the get-code button hides and a 30-second countdown shows;
        // idling the looper for 30 seconds brings the button back.
        assertEquals(View.INVISIBLE, reg.findViewById(R.id.get_code_text).getVisibility());
        assertEquals("30s", text(reg, R.id.tv_countdown));
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, reg.findViewById(R.id.get_code_text).getVisibility());

        // The code typed is the last one the server issued for this number.
        type(reg, R.id.input_code_text, server.lastSmsCode("13900000009"));
        type(reg, R.id.input_password_text, "abc123");
        click(reg, R.id.register_button);
        Host.waitFor(() -> ShadowToast.showedToast("登录成功！"));
        assertTrue(ShadowToast.showedToast(app.getString(R.string.register_success_message_text)));
        Model.User u = server.users.get(app.getUserInfo().getUserId());
        assertEquals("13900000009", u.phone);
        // The server stores the sign hash of the password, and the app saves that same hash.
        assertEquals(SignUtil.sign("abc123"), u.password);
        assertEquals(u.password, prefs().getString("app.last.time.login.password.tag", ""));
        assertTrue(login.isFinishing());

        // Registration ends with a prompt to complete the profile; confirming it opens
        // PersonalInfoActivity with the extra "register".
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你还可以完善资料哦！", shadowOf(prompt).getMessage().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(PersonalInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("register", next.getStringExtra("register"));
    }

    @Test
    public void resetPassword() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The forgot-password link reuses RegisterUserActivity under a different title.
        click(login, R.id.find_password);
        final RegisterUserActivity reg = open(login, RegisterUserActivity.class);
        assertEquals("找回密码", text(reg, R.id.tv_titlebar));
        type(reg, R.id.input_phone_number_text, "13800000002");
        click(reg, R.id.get_code_text);
        waitToast("校验码短信发已经发出，请注意查收！");
        // A code requested for a reset carries purpose "C03".
        assertEquals("C03", server.smsCodes.get(0).purpose);
        type(reg, R.id.input_code_text, server.lastSmsCode("13800000002"));
        type(reg, R.id.input_password_text, "654321");
        click(reg, R.id.register_button);
        Host.waitFor(reg::isFinishing);
        assertTrue(ShadowToast.showedToast("密码重置成功"));
        assertTrue(ShadowToast.showedToast("登录成功！"));
        // The new password is stored hashed, and no profile prompt follows a reset.
        assertEquals(SignUtil.sign("654321"), server.users.get("10002").password);
        // the auto-login (encode) matched what A10 stored (encrypt)
        assertEquals("10002", app.getUserInfo().getUserId());
        assertTrue(login.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void logoutFromSettings() throws Exception {
        login("13800000001", "123456");
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Tab 3 is selected first so the logout can be seen moving the main screen back to tab 0.
        main.getTabHost().setCurrentTab(3);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.exit_app_button);
        assertTrue(ShadowToast.showedToast("退出登录成功！"));
        assertNull(app.getUserInfo());
        // Logout clears the user, the logged-in flag and the saved password.
        assertFalse(prefs().getBoolean("app.last.time.is.login.tag", true));
        assertEquals("", prefs().getString("app.last.time.login.password.tag", "x"));
        assertEquals(0, main.getTabHost().getCurrentTab());
        assertTrue(setting.isFinishing());
    }

    // ---- profile and avatar

    @Test
    public void editProfile() throws Exception {
        login("13800000001", "123456");
        final PersonalInfoActivity info = openProfile();
        // The save button is hidden before any edit and shown after the edits below.
        assertEquals(View.INVISIBLE, info.findViewById(R.id.modify_button).getVisibility());
        assertEquals("男孩", text(info, R.id.sex_text));
        assertEquals("2018年05月20日", text(info, R.id.age_text));
        assertEquals("北京", text(info, R.id.location_text));

        type(info, R.id.nick_name_text, "熊熊");
        click(info, R.id.sex_text);
        // The server record below shows what these picks store: sex item 0 stores "0", and region
        // item 1 stores the same value as province and city.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(info, R.id.location_text);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(info, R.id.age_text);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The date dialog's title follows the picker; updateDate takes a zero-based month, so
        // 2020, 5, 10 shows as the tenth of June and is stored as 2020-06-10.
        assertEquals("2003年01月01日", shadowOf(picker).getTitle().toString());
        ((DatePicker) picker.findViewById(R.id.datepicker)).updateDate(2020, 5, 10);
        assertEquals("2020年06月10日", shadowOf(picker).getTitle().toString());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, info.findViewById(R.id.modify_button).getVisibility());
        click(info, R.id.modify_button);
        Host.waitFor(info::isFinishing);
        assertTrue(ShadowToast.showedToast("修改成功！"));

        Model.User u = server.users.get("10001");
        assertEquals("王小熊", u.realName);
        assertEquals("熊熊", u.nickName);
        assertEquals("0", u.sex);
        assertEquals("2020-06-10", u.birthDay);
        assertEquals("上海", u.province);
        assertEquals("上海", u.city);
        assertEquals("熊熊", app.getUserInfo().getNickName());
    }

    @Test
    public void profileNeedsEveryField() throws Exception {
        login("13800000001", "123456");
        PersonalInfoActivity info = openProfile();
        // Each round blanks one more field while the earlier ones stay blank, and the toast names
        // the field just blanked. The screen therefore validates in the reverse of this array,
        // from real name to region; e.g. in round two both region and age are blank, and the age
        // toast wins.
        int[] ids = { R.id.location_text, R.id.age_text, R.id.sex_text, R.id.sign_text, R.id.nick_name_text, R.id.ed_real_name };
        String[] toasts = { "地区不能为空！", "年龄不能为空！", "性别不能为空！", "签名不能为空！", "昵称不能为空！", "姓名不能为空！" };
        for (int i = 0; i < ids.length; i++) {
            type(info, ids[i], "");
            click(info, R.id.modify_button);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // No blank form reaches the server: the screen stays open and the nickname is unchanged.
        assertFalse(info.isFinishing());
        assertEquals("小熊妈妈", server.users.get("10001").nickName);

        // a save the server refuses takes the progress dialog down
        info = openProfile();
        // Removing the user makes the server refuse the save; after the failure toast the dialog
        // must be gone.
        server.users.remove("10001");
        click(info, R.id.modify_button);
        waitToast("修改失败1！");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void changeAvatar() throws Exception {
        login("13800000001", "123456");
        PersonalInfoActivity info = openProfile();
        // the app's folder is gone meanwhile: the picker makes it again
        Files.walk(new File(Environment.getExternalStorageDirectory(), "jalmedex").toPath())
                .sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        click(info, R.id.avatar_layout);
        // Item 1 of the avatar menu opens the gallery chooser; the pick intent inside it names the
        // file the crop should write.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent chooser = shadowOf(info).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // the gallery crops into the given file: a 1400x1400 picture, down-sampled before upload
        Uri out = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(1400, 1400, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff3366cc);
        FileOutputStream fos = new FileOutputStream(new File(out.getPath()));
        picture.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        fos.close();
        // Returning OK without data leaves the screen to use the file written above.
        shadowOf(info).receiveResult(chooser, Activity.RESULT_OK, null);
        Host.waitFor(() -> ShadowToast.showedToast("头像修改成功！"));

        Model.User u = server.users.get("10001");
        Model.StoredFile f = server.files.get(u.userPic.substring(server.baseUrl.length() + 1));
        // The upload key lies under the user's folder and width "350" records the down-sampled
        // size; the app keeps the URL with a thumbnail query appended.
        assertTrue(f.key.startsWith("data/picture/10001/"));
        assertEquals("350", f.width);
        assertTrue(app.getUserInfo().getUserPic().startsWith(u.userPic + "?imageMogr2/thumbnail/"));
    }

    @Test
    public void stubEditorsOpen() {
        ModifyLocationActivity loc = Robolectric.buildActivity(ModifyLocationActivity.class).setup().get();
        // These editors only need to open and respond: the location screen shows a fixed city
        // note, and saving a nickname leaves its screen open.
        assertEquals("定位城市：上海", text(loc, R.id.location_note_text));
        click(loc, R.id.save_button);
        click(loc, R.id.back_button);
        assertTrue(loc.isFinishing());
        ModifyNickNameActivity nick = Robolectric.buildActivity(ModifyNickNameActivity.class).setup().get();
        type(nick, R.id.edit_text, "新昵称");
        click(nick, R.id.save_button);
        assertFalse(nick.isFinishing());
    }

    // ---- settings, feedback, about, web pages

    @Test
    public void settingsHub() throws Exception {
        login("13800000001", "123456");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        click(mine, R.id.settings_button);
        SettingActivity setting = open(mine, SettingActivity.class);
        final ImageView avatar = (ImageView) setting.findViewById(R.id.avatar_image);
        // The avatar loads asynchronously, so the test waits for a drawable before clicking rows.
        Host.waitFor(() -> avatar.getDrawable() != null);
        int[] rows = { R.id.personal_info_layout, R.id.about_layout, R.id.ll_feedback };
        Class<?>[] screens = { PersonalInfoActivity.class, AboutActivity.class, FeedBackActivity.class };
        // Each row must start its own screen, checked through the next started intent.
        for (int i = 0; i < rows.length; i++) {
            click(setting, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        }
        // This check is manual, so AppUpdater shows a toast that the version is already current.
        click(setting, R.id.version_check);
        waitToast("当前已是最新版本");
        click(setting, R.id.back_button);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void feedback() throws Exception {
        login("13800000001", "123456");
        final FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        click(fb, R.id.btn_confirm_commit);
        // An empty opinion is refused locally before any dialog appears.
        assertEquals("意见不能为空", ShadowToast.getTextOfLatestToast());
        type(fb, R.id.et_opinion, "希望多一些儿歌");
        click(fb, R.id.btn_confirm_commit);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否提交反馈信息？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> ShadowToast.showedToast("意见提交成功！"));
        assertTrue(fb.isFinishing());
        // One feedback record is stored with the logged-in user id and the typed text.
        assertEquals(1, server.feedback.size());
        assertEquals("10001", server.feedback.get(0).userID);
        assertEquals("希望多一些儿歌", server.feedback.get(0).text);
    }

    @Test
    public void about() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The label comes from ChannelUtils: "V" plus the version name.
        assertEquals("V1.0", text(about, R.id.version_text));
        click(about, R.id.back_button);
        assertTrue(about.isFinishing());
    }

    @Test
    public void webPages() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register_new_user);
        RegisterUserActivity reg = open(login, RegisterUserActivity.class);
        click(reg, R.id.ll_user_agreement);
        WebViewActivity web = open(reg, WebViewActivity.class);
        // The agreement opens in WebViewActivity; fetch reads the same URL to check the page text.
        assertEquals("条款声明", text(web, R.id.play_title_text));
        String url = shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl();
        assertEquals("http://203.0.113.10:80/jalmedex/o?m=protocol&t=0", url);
        assertTrue(fetch(url).contains("用户协议"));
        click(web, R.id.back_button);
        assertTrue(web.isFinishing());

        LittleFriendsCircleActivity circle = Robolectric.buildActivity(LittleFriendsCircleActivity.class).setup().get();
        final ListView list = (ListView) circle.findViewById(R.id.little_friends_circle_list_view);
        // The circle list fills after its reply; clicking row 0 opens the detail, whose details
        // link loads a page that must contain the activity name.
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        LittleFriendsCirclePlayDetailActivity detail = open(circle, LittleFriendsCirclePlayDetailActivity.class);
        click(detail, R.id.tv_deatils);
        web = open(detail, WebViewActivity.class);
        assertEquals("活动详情", text(web, R.id.play_title_text));
        url = shadowOf((WebView) web.findViewById(R.id.wv_web)).getLastLoadedUrl();
        String name = text(detail, R.id.name_text);
        assertTrue(name.length() > 0 && fetch(url).contains(name));
    }

    // the network layer's progress task GETs the URL it is given and answers once, with the page
    @Test
    public void progressTaskFetchesItsUrl() throws Exception {
        final List<String> answers = new ArrayList<>();
        ProgressBar bar = new ProgressBar(app, null, android.R.attr.progressBarStyleHorizontal);
        ProgressTextTask task = new ProgressTextTask(new TextView(app), bar);
        task.setCallback(new ResultCallback<String>() {
            public void onSuccess(String page) {
                answers.add(page);
            }

            public void onError(Exception e) {
                answers.add("error");
            }
        });
        // onError would add "error", so a single answer containing the page also proves no error
        // came, and the bar must end at 100.
        task.execute("http://203.0.113.10:80/jalmedex/o?m=protocol&t=0");
        Host.waitFor(() -> !answers.isEmpty());
        // Idling the main looper lets posted progress updates reach the bar before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(1, answers.size());
        assertTrue(answers.get(0).contains("用户协议"));
        assertEquals(100, bar.getProgress());
    }

    // ---- error paths

    @Test
    public void loginErrors() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each missing field is reported locally, phone before password, before any request is
        // sent.
        click(login, R.id.login_button);
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.input_phone_number_text, "13800000001");
        click(login, R.id.login_button);
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.input_password_text, "wrong");
        click(login, R.id.login_button);
        // A wrong password gets the server's error toast and leaves no user logged in.
        waitToast("手机号或密码错误");
        assertNull(app.getUserInfo());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registerErrors() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.register_new_user);
        RegisterUserActivity reg = open(login, RegisterUserActivity.class);
        // The user count is taken first so the test can prove that no user was created.
        int users = server.users.size();
        click(reg, R.id.get_code_text);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.input_phone_number_text, "13800000001");
        click(reg, R.id.get_code_text);
        // A number that is already registered is refused when a code is requested.
        waitToast("该手机号已注册");
        type(reg, R.id.input_phone_number_text, "13900000008");
        type(reg, R.id.input_password_text, "abc123");
        click(reg, R.id.register_button);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.input_code_text, "000000");
        // The agree image toggles consent: one click clears it and registration is refused, and
        // the next click restores it.
        click(reg, R.id.iv_agree_image);
        click(reg, R.id.register_button);
        assertEquals("注册前请先阅读并同意条款声明！", ShadowToast.getTextOfLatestToast());
        click(reg, R.id.iv_agree_image);
        click(reg, R.id.register_button);
        // A made-up code reaches the server and is refused there.
        waitToast("验证码错误");
        assertEquals(users, server.users.size());
        assertFalse(reg.isFinishing());
        assertNull(app.getUserInfo());
    }

    // ---- helpers

    private static LoginActivity login(String phone, String password) throws Exception {
        // Fills the phone form and waits until the login screen finishes.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.input_phone_number_text, phone);
        type(login, R.id.input_password_text, password);
        click(login, R.id.login_button);
        Host.waitFor(login::isFinishing);
        return login;
    }

    private PersonalInfoActivity openProfile() throws Exception {
        final PersonalInfoActivity info = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // The profile loads asynchronously; a non-empty real name shows that the data has arrived.
        Host.waitFor(() -> text(info, R.id.ed_real_name).length() > 0);
        assertEquals("王小熊", text(info, R.id.ed_real_name));
        return info;
    }

    private SharedPreferences prefs() {
        // The app's single preferences file, which holds the login tags read above.
        return app.getSharedPreferences("shared.preferences.config.tag", Context.MODE_PRIVATE);
    }

    private static <T extends Activity> T open(Activity from, Class<T> cls) {
        // Takes the intent the source screen started last, checks its target class and builds that
        // activity from it, so its extras carry over.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Waits for a toast that a background reply shows.
     */
    private static void waitToast(final String text) throws Exception {
        Host.waitFor(() -> ShadowToast.showedToast(text));
    }

    /** GETs a page the way the WebView would (through the proxy to the replacement). */
    private static String fetch(String url) throws Exception {
        // The "\A" delimiter makes one next() return the whole stream.
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }
}
