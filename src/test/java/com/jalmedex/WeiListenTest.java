/*
 * Robolectric tests that drive the listening screens against the test server inherited from
 * HostedApp: the channel tab, a channel's paged program list, subscribing, the player with its
 * playlist, sharing, downloading, and the screens that list subscriptions and downloads. Each test
 * builds activities itself and follows every started intent with next, which checks the target
 * class and builds that class with the intent, so navigation is asserted step by step. Tests seed
 * or change the server's lists before opening a screen, taking the server's lock when they add to
 * them, and then read back what the app posted. Waits go through Host.waitFor, because list loads,
 * plays and downloads finish off the main thread.
 */
package com.jalmedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalmedex.activity.LoginActivity;
import com.jalmedex.activity.MineMyDownloadAlbumDetailActivity;
import com.jalmedex.activity.MineMyWeiListenActivity;
import com.jalmedex.activity.MyDingyuesActivity;
import com.jalmedex.activity.MyDownloadsActivity;
import com.jalmedex.activity.WeiListenActivity;
import com.jalmedex.activity.WeiListenAlbumDetailActivity;
import com.jalmedex.activity.WeiListenPlayingActivity;
import com.jalmedex.cache.AudioPlayer;
import com.jalmedex.download.DownloadListener;
import com.jalmedex.download.DownloadProgress;
import com.jalmedex.download.DownloadRequest;
import com.jalmedex.model.download.AudioRecord2;
import com.jalmedex.server.Model;
import com.orm.db.LocalDatabase;
import com.orm.db.sql.builder.QueryBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeiListen: channels, a channel's programs, subscribe, the player, share, download, my subscriptions and downloads. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WeiListenTest extends HostedApp {

    /** Starts the activity the app started last. */
    private <T extends Activity> T next(Class<T> type) {
        // Pops the oldest unconsumed intent from the application's started-activity queue, so each
        // call moves one step along the navigation. An intent left over from an earlier click
        // would make the class check below fail.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the returned screen has already issued its
        // first load.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private WeiListenActivity channels() throws Exception {
        WeiListenActivity tab = Robolectric.buildActivity(WeiListenActivity.class).setup().get();
        ListView list = (ListView) tab.findViewById(R.id.wei_listen_list_view);
        // Both counts are needed. The adapter may hold the three channels before the ListView has
        // laid out its three child rows, and callers click rows through the shadow right
        // afterwards.
        Host.waitFor(() -> list.getAdapter().getCount() == 3 && list.getChildCount() == 3);
        return tab;
    }

    /** The WeiListen tab, then a tap on the channel in the given row. */
    private WeiListenAlbumDetailActivity openChannel(int row) throws Exception {
        // Each call builds a fresh tab and waits for its channels, so openChannel can be called
        // more than once in one test.
        shadowOf((ListView) channels().findViewById(R.id.wei_listen_list_view)).performItemClick(row);
        WeiListenAlbumDetailActivity album = next(WeiListenAlbumDetailActivity.class);
        ListView programs = (ListView) album.findViewById(R.id.audio_list_view);
        // More than one adapter row means at least one program besides the header row. The number
        // text filling in shows that the channel's details have arrived too.
        Host.waitFor(() -> programs.getAdapter().getCount() > 1 && text(album, R.id.audio_number_text).length() > 0);
        return album;
    }

    /** A tap on the program in the given row of the channel's list (row 0 is the header); waits until it plays. */
    private WeiListenPlayingActivity openProgram(WeiListenAlbumDetailActivity album, int row) throws Exception {
        shadowOf((ListView) album.findViewById(R.id.audio_list_view)).performItemClick(row);
        WeiListenPlayingActivity playing = next(WeiListenPlayingActivity.class);
        // The play button is enabled only once the player screen is ready, which these tests treat
        // as the program having started.
        Host.waitFor(() -> playing.findViewById(R.id.play_button).isEnabled());
        return playing;
    }

    /** Taps download on the player and waits for the toast. */
    private void download(WeiListenPlayingActivity playing) throws Exception {
        // Clearing the last toast first lets the wait below see the toast from this tap, not one
        // left by an earlier download.
        ShadowToast.reset();
        playing.findViewById(R.id.download_button).performClick();
        Host.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int image(Activity a, int id) {
        // Returns the resource id that the ImageView's drawable was created from, so tests can
        // tell which button image is showing.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static AudioPlayer player() {
        // The application's single player, shared by every screen and still playing after a screen
        // closes.
        return MyApplication.getPlayerController();
    }

    /** Whether the player's MediaPlayer loops. */
    private static boolean looping() throws Exception {
        // Reads AudioPlayer's private field named player by reflection, because the looping flag
        // lives only on the MediaPlayer it wraps. Renaming that field breaks this helper.
        java.lang.reflect.Field engine = AudioPlayer.class.getDeclaredField("player");
        engine.setAccessible(true);
        return ((android.media.MediaPlayer) engine.get(player())).isLooping();
    }

    private Model.Program program(String id) {
        // Linear search by programID. It returns null when no program has that id, and the callers
        // then fail on dereference.
        for (Model.Program p : server.programs) {
            if (p.programID.equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** The server holds a subscription made elsewhere. */
    private void subscribed(String user, String channel) {
        Model.Subscription x = new Model.Subscription();
        x.userID = user;
        x.channelID = channel;
        // Adds under the server's monitor, as the tests do whenever they change the server's
        // lists.
        synchronized (server) {
            server.subscriptions.add(x);
        }
    }

    private static void clickPositive() {
        // Takes the dialog shown last, so this must be called right after the click that opens the
        // confirmation.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the work posted by the positive button runs before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Queues one download on the audio or picture queue and waits until it ends. */
    private static DownloadProgress fetch(String url, boolean audio) throws Exception {
        // A one-element array, so the anonymous listener can hand its result back to this method.
        final DownloadProgress[] end = new DownloadProgress[1];
        DownloadListener listener = new DownloadListener() {
            @Override
            public void onUpdate(DownloadProgress p) {
                // Keeps only a final progress: done or beyond, or a negative status for failure.
                // Any in-between update sets it back to null, so the wait below ends only on an
                // end state.
                end[0] = p.getStatus() >= DownloadProgress.STATE_DONE || p.getStatus() < 0 ? p : null;
            }

            @Override
            public void onFinish(DownloadProgress p) {
            }
        };
        // The same string serves as both the request key and the address.
        DownloadRequest request = new DownloadRequest(url, url);
        if (audio) {
            MyApplication.getDataManager().enqueueAudio(request, listener);
        } else {
            MyApplication.getDataManager().enqueuePic(request, listener);
        }
        Host.waitFor(() -> end[0] != null);
        return end[0];
    }

    @Test
    public void channelListOpensAChannel() throws Exception {
        WeiListenActivity tab = channels();
        // Host.texts joins the list's text views with a newline after each, which is why the
        // expected strings end in newlines.
        String shown = Host.texts(tab.findViewById(R.id.wei_listen_list_view));
        assertTrue(shown, shown.contains("儿歌乐园\n经典儿歌天天听\n"));
        assertTrue(shown, shown.contains("睡前故事\n每晚一个温暖的睡前故事\n"));
        // The play count shown for the third channel is the sum of playCnt over its programs. The
        // sum is worked out here from the server's data rather than fixed in the test.
        int plays = 0;
        for (Model.Program p : server.programs) {
            plays += p.channelID.equals("3") ? p.playCnt : 0;
        }
        assertTrue(shown, shown.contains("国学启蒙\n三字经、弟子规、古诗词\n" + plays + "播放"));

        // Row 1 is the second channel. Its intent must carry channel "2", the channel's name and
        // the picture address the server lists for it.
        shadowOf((ListView) tab.findViewById(R.id.wei_listen_list_view)).performItemClick(1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WeiListenAlbumDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("wei.listen.channel.id.tag"));
        assertEquals("睡前故事", intent.getStringExtra("wei.listen.channel.name.tag"));
        assertEquals(server.channels.get(1).channelPic, intent.getStringExtra("wei.listen.channel.pic.tag"));
    }

    @Test
    public void channelDetailPagesProgramsAndPlaysThePickedOne() throws Exception {
        WeiListenAlbumDetailActivity album = openChannel(0);
        assertEquals("儿歌乐园", text(album, R.id.album_name));
        assertEquals("唱了二十年儿歌的音乐老师", text(album, R.id.info_text));
        assertEquals("12个节目", text(album, R.id.audio_number_text));
        ListView programs = (ListView) album.findViewById(R.id.audio_list_view);
        // The first page holds a header plus ten programs, out of the twelve that the number text
        // announces.
        assertEquals(11, programs.getAdapter().getCount());
        // Selecting the last loaded row makes the list ask for the next page, which brings the
        // remaining two programs: 1 + 12 = 13 rows.
        programs.setSelection(10);
        Host.waitFor(() -> programs.getAdapter().getCount() == 13);

        // Row 12 is the twelfth program because row 0 is the header. Its index in the twelve-entry
        // playlist is therefore 11.
        WeiListenPlayingActivity playing = openProgram(album, 12);
        Model.Program last = program("12");
        assertEquals(last.programName, text(playing, R.id.audio_name));
        assertEquals(12, app.getPlaylist().size());
        assertEquals(11, app.getPlayIndex());
        assertEquals(last.programURL, player().getUrl());
        assertEquals(last.programURL, app.getCurrentMusic().getUrl());
        // The current music's program id and program name hold the channel's id and name, not the
        // program's.
        assertEquals("1", app.getCurrentMusic().getProgramId());
        assertEquals("儿歌乐园", app.getCurrentMusic().getProgramName());
    }

    @Test
    public void subscribeThenUnsubscribe() throws Exception {
        Host.login("13800000001");
        WeiListenAlbumDetailActivity album = openChannel(1);

        album.findViewById(R.id.dingyue_button).performClick();
        // Waits for the subscribe success toast. The server must then hold one subscription
        // pairing the logged-in user's id with channel "2".
        Host.waitFor(() -> "订阅成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.subscriptions.size());
        assertEquals("10001", server.subscriptions.get(0).userID);
        assertEquals("2", server.subscriptions.get(0).channelID);
        assertEquals(R.drawable.wei_listen_btn_dingyue_on_button_item, image(album, R.id.dingyue_button));

        // A second tap on the lit button unsubscribes, and the image goes back to the unlit one.
        album.findViewById(R.id.dingyue_button).performClick();
        Host.waitFor(() -> "取消订阅成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.subscriptions.isEmpty());
        assertEquals(R.drawable.wei_listen_btn_dingyue_button_item, image(album, R.id.dingyue_button));
    }

    @Test
    public void subscribeAsksForLoginAndShowsTheServersRefusal() throws Exception {
        WeiListenAlbumDetailActivity album = openChannel(1);
        album.findViewById(R.id.dingyue_button).performClick();
        // Without a login, the tap opens the login screen and sends nothing to the server.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.subscriptions.isEmpty());

        // The state read on opening says "subscribed"; meanwhile the subscription is gone.
        Host.login("13800000001");
        subscribed("10001", "2");
        // Drops the login intent still queued, so the next() inside openChannel finds the channel
        // detail instead.
        shadowOf(app).clearNextStartedActivities();
        WeiListenAlbumDetailActivity again = openChannel(1);
        // The button lights once the detail has read the subscription seeded above.
        Host.waitFor(() -> image(again, R.id.dingyue_button) == R.drawable.wei_listen_btn_dingyue_on_button_item);
        synchronized (server) {
            server.subscriptions.clear();
        }
        // The screen still believes the channel is subscribed, so this tap asks to unsubscribe.
        // The server refuses, its message is shown as a toast, and the button keeps its lit image.
        again.findViewById(R.id.dingyue_button).performClick();
        Host.waitFor(() -> "还没有订阅".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.wei_listen_btn_dingyue_on_button_item, image(again, R.id.dingyue_button));
    }

    @Test
    public void playerWithPlaylist() throws Exception {
        Host.login("13800000002");
        WeiListenAlbumDetailActivity album = openChannel(1);
        // Row 5 of the second channel's list is its fifth program, id "17", at playlist index 4.
        WeiListenPlayingActivity playing = openProgram(album, 5);
        // from here on the clock moves only when the test says (the spinning cover would move it)
        ShadowChoreographer.setPaused(true);
        Model.Program fifth = program("17"), first = program("13"), second = program("14");
        assertEquals(fifth.programName, text(playing, R.id.audio_name));
        assertEquals(R.drawable.btn_whb_index_pause, image(playing, R.id.play_button));
        // Opening the program reports one play to the server.
        Host.waitFor(() -> server.plays.size() == 1);
        assertEquals("17", server.plays.get(0).programID);

        // next wraps to the first program, previous wraps back to the last
        playing.findViewById(R.id.next_button).performClick();
        // The channel has five programs, so next from index 4 wraps to 0, and prev from 0 wraps
        // back to 4.
        assertEquals(0, app.getPlayIndex());
        assertEquals(first.programName, text(playing, R.id.audio_name));
        assertEquals(first.programURL, player().getUrl());
        playing.findViewById(R.id.prev_button).performClick();
        assertEquals(4, app.getPlayIndex());
        assertEquals(fifth.programURL, player().getUrl());
        // Each of the two taps reports another play: 1 + 2 = 3.
        Host.waitFor(() -> server.plays.size() == 3);

        // pause and play
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The play button toggles. A tap while playing pauses and swaps in the play image; the
        // next tap resumes.
        playing.findViewById(R.id.play_button).performClick();
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.play_btn_play_button_item, image(playing, R.id.play_button));
        playing.findViewById(R.id.play_button).performClick();
        assertTrue(player().isPlaying());

        // a drag to the middle seeks; the ticker shows the time
        SeekBar bar = (SeekBar) playing.findViewById(R.id.play_progress_bar);
        // Calls the listener directly, as a user drag would (fromUser true), with position 50 of
        // the bar.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String at = text(playing, R.id.current_time_text);
        // For the 30-second program, position 50 is 15 s. If the one-second idle lets the ticker
        // run once more, the time reads 00:16 and the bar 16 / 30 ≈ 53, so either pair is
        // accepted.
        assertTrue(at, at.equals("00:15") && bar.getProgress() == 50 || at.equals("00:16") && bar.getProgress() == 53);
        assertEquals("00:30", text(playing, R.id.total_time_text));

        // play mode: single loop, then in order again
        playing.findViewById(R.id.danqu_button).performClick();
        // The mode button turns single-track looping on, which sets looping on the MediaPlayer
        // itself. A second tap restores in-order play and clears the flag.
        assertEquals(R.drawable.play_btn_danqu, image(playing, R.id.danqu_button));
        assertTrue(looping());
        playing.findViewById(R.id.danqu_button).performClick();
        assertEquals(R.drawable.play_btn_shunxubof, image(playing, R.id.danqu_button));
        assertFalse(looping());

        // at the end it goes on to the next program, wrapping to the first
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        // From about 15–16 s into the 30 s program, 15 more seconds run past its end. In-order
        // mode then moves from index 4 to 0.
        assertEquals(0, app.getPlayIndex());
        assertEquals(first.programName, text(playing, R.id.audio_name));
        assertEquals(first.programURL, player().getUrl());

        // with the screen gone the app's listener goes on
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // The new program must be playing before the screen closes, so what follows exercises the
        // completion handling kept by the application.
        assertTrue(player().isPlaying());
        playing.findViewById(R.id.back_button).performClick();
        assertTrue(playing.isFinishing());
        // Thirty-one seconds covers the whole 30 s program. Completion, handled without the
        // screen, advances the playlist to index 1.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(1, app.getPlayIndex());
        assertEquals(second.programURL, player().getUrl());
    }

    @Test
    public void playsAProgramFromAnHttpsAddress() throws Exception {
        // Gives program 3 an https address. The player must receive exactly that address.
        program("3").programURL = "https://203.0.113.10/res/audio/program-3.mp3";
        openProgram(openChannel(0), 3);
        assertEquals(program("3").programURL, player().getUrl());
    }

    @Test
    public void shareAProgram() throws Exception {
        // Row 2 of the second channel is program "14".
        WeiListenPlayingActivity playing = openProgram(openChannel(1), 2);
        playing.findViewById(R.id.iv_share).performClick();
        // Sharing starts a chooser wrapping an ACTION_SEND intent. Its text is the name, the
        // description and a link on the server's base address built from program id 14.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Model.Program p = program("14");
        assertEquals(p.programName, send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(p.programName + "\n" + p.description + "\n" + server.baseUrl + "/example/m?i=14&p=m2&m=P01",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void downloadAProgramOnce() throws Exception {
        Host.login("13800000001");
        WeiListenPlayingActivity playing = openProgram(openChannel(0), 1);
        // The downloaded file is expected under this name in the app's files directory.
        File file = new File(app.getFilesDir(), "program-1.mp3");
        assertFalse(file.exists());
        download(playing);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
        // The whole file, 19968 bytes (39 reads of 512), was written.
        assertEquals(19968, file.length());
        assertEquals(View.VISIBLE, playing.findViewById(R.id.download_button).getVisibility());
        // After the download the spinner hides, and the button returns showing the downloaded
        // image.
        assertEquals(View.GONE, playing.findViewById(R.id.gi_downloading).getVisibility());
        assertEquals(R.drawable.play_btn_downloads, image(playing, R.id.download_button));
        // The download is also reported to the server, with the user, the program id, its name and
        // its address.
        Host.waitFor(() -> server.downloads.size() == 1);
        assertEquals("10001", server.downloads.get(0).userID);
        assertEquals("1", server.downloads.get(0).programID);
        assertEquals("小星星", server.downloads.get(0).programName);
        assertEquals(program("1").programURL, server.downloads.get(0).programURL);

        // A second tap only shows the already-downloaded toast and posts nothing more to the
        // server.
        download(playing);
        assertEquals("已经下载过了！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.downloads.size());
    }

    @Test
    public void failedDownloadSavesNothing() throws Exception {
        // An address the server has no file for, so the transfer fails.
        program("2").programURL = server.baseUrl + "/missing/program-2.mp3";
        WeiListenPlayingActivity playing = openProgram(openChannel(0), 2);
        download(playing);
        assertEquals("网络错误，或者你已经下载过了！", ShadowToast.getTextOfLatestToast());
        // A failed transfer leaves no partial file behind.
        assertFalse(new File(app.getFilesDir(), "program-2.mp3").exists());
        // the button is back, to try again
        assertEquals(View.VISIBLE, playing.findViewById(R.id.download_button).getVisibility());
        assertEquals(View.GONE, playing.findViewById(R.id.gi_downloading).getVisibility());
        // The server is told of the download even though it fails, while the local database keeps
        // no AudioRecord2 for it.
        Host.waitFor(() -> server.downloads.size() == 1);
        assertTrue(LocalDatabase.getInstance(app).findAll(QueryBuilder.from(AudioRecord2.class)).isEmpty());
    }

    @Test
    public void mySubscriptionsAndDownloads() throws Exception {
        Host.login("13800000001");
        // The subscription to channel "3" is what the subscriptions tab must show.
        subscribed("10001", "3");
        WeiListenPlayingActivity playing = openProgram(openChannel(0), 1);
        download(playing);
        // Next moves to program 2 of the same channel, so both downloads fall into one album.
        playing.findViewById(R.id.next_button).performClick();
        download(playing);
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());

        MineMyWeiListenActivity mine = Robolectric.buildActivity(MineMyWeiListenActivity.class).setup().get();
        // The subscriptions view fills in asynchronously. Its line shows the channel name followed
        // by that channel's program count.
        Host.waitFor(() -> Host.texts(mine.findViewById(R.id.fl_my_wei_listen_content)).contains("国学启蒙\n3\n"));
        // Switching to the downloads tab reads the local records, and the idle runs the posted
        // update.
        mine.findViewById(R.id.tv_download).performClick();
        ShadowLooper.idleMainLooper();
        View downloads = mine.findViewById(R.id.fl_my_wei_listen_content);
        // Two files of 19968 bytes make 39936 bytes, shown rounded as 0.04Mb, with two downloads
        // counted.
        assertEquals("儿歌乐园\n占用空间0.04Mb\n已下载2\n", Host.texts(downloads));

        downloads.findViewById(R.id.ll_item).performClick();
        MineMyDownloadAlbumDetailActivity detail = next(MineMyDownloadAlbumDetailActivity.class);
        assertEquals("儿歌乐园", text(detail, R.id.album_name));
        ListView songs = (ListView) detail.findViewById(R.id.album_list_view);
        // Downloads show no plays, and each row carries its delete action.
        assertEquals("小星星\n0播放\n删除\n两只老虎\n0播放\n删除\n", Host.texts(songs));

        // the first row plays the first download, from its local file
        songs.getChildAt(0).findViewById(R.id.ll_item).performClick();
        // Playing from this screen builds a playlist from the album's two downloads. The player
        // gets the local file path, not the network address.
        WeiListenPlayingActivity local = next(WeiListenPlayingActivity.class);
        assertEquals(0, app.getPlayIndex());
        assertEquals(2, app.getPlaylist().size());
        assertEquals("小星星", text(local, R.id.audio_name));
        assertEquals(new File(app.getFilesDir(), "program-1.mp3").getPath(), player().getUrl());

        // delete both: the files, the records and then the album go
        songs.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // Confirming deletes the file and hides the row. The row is set GONE rather than removed,
        // so the second download stays at child index 1.
        clickPositive();
        assertFalse(new File(app.getFilesDir(), "program-1.mp3").exists());
        assertEquals(View.GONE, songs.getChildAt(0).findViewById(R.id.ll_item).getVisibility());
        assertEquals("两只老虎\n0播放\n删除\n", Host.texts(songs));
        mine.findViewById(R.id.tv_download).performClick();
        ShadowLooper.idleMainLooper();
        // One file is left: 19968 bytes, shown as 0.02Mb.
        assertEquals("儿歌乐园\n占用空间0.02Mb\n已下载1\n", Host.texts(mine.findViewById(R.id.fl_my_wei_listen_content)));
        songs.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        clickPositive();
        mine.findViewById(R.id.tv_download).performClick();
        ShadowLooper.idleMainLooper();
        // With the last download gone, the album disappears and the content view holds no text.
        assertEquals("", Host.texts(mine.findViewById(R.id.fl_my_wei_listen_content)));
    }

    @Test
    public void olderSubscriptionAndDownloadScreens() throws Exception {
        Host.login("13800000002");
        // User 10002 has no subscriptions yet, so the empty-state text shows.
        MyDingyuesActivity none = Robolectric.buildActivity(MyDingyuesActivity.class).setup().get();
        Host.waitFor(() -> none.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        for (String id : new String[] {"1", "2", "3"}) {
            subscribed("10002", id);
        }
        MyDingyuesActivity some = Robolectric.buildActivity(MyDingyuesActivity.class).setup().get();
        ListView tiles = (ListView) some.findViewById(R.id.my_dingyues_list_view);
        // Three subscriptions take two list rows, so the tiles sit more than one to a row.
        Host.waitFor(() -> tiles.getChildCount() == 2);
        // The newest subscription comes first: channels 3, 2 and 1, each with its program count.
        assertEquals("国学启蒙\n3\n睡前故事\n5\n儿歌乐园\n12\n", Host.texts(tiles));
        // The first tile of the second row is channel 1. Its click starts the channel detail with
        // the id, name and picture address.
        tiles.getChildAt(1).findViewById(R.id.all_layout1).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("1 儿歌乐园 " + server.baseUrl + "/res/channel/1.png", intent.getStringExtra("wei.listen.channel.id.tag")
                + " " + intent.getStringExtra("wei.listen.channel.name.tag") + " " + intent.getStringExtra("wei.listen.channel.pic.tag"));

        MyDownloadsActivity downloads = Robolectric.buildActivity(MyDownloadsActivity.class).setup().get();
        // This user has downloaded nothing, so the older downloads screen lists no rows.
        assertEquals(0, ((ListView) downloads.findViewById(R.id.my_downloads_list_view)).getCount());
    }

    @Test
    public void aFullPageOfSubscriptionsThenAnEmptyOne() throws Exception {
        Host.login("13800000002");
        for (int i = 0; i < 10; i++) {
            Model.Channel c = new Model.Channel();
            // Ten extra channels with ids 90 to 99, each subscribed, fill one page of ten.
            c.channelID = "9" + i;
            synchronized (server) {
                server.channels.add(c);
            }
            subscribed("10002", c.channelID);
        }
        MyDingyuesActivity mine = Robolectric.buildActivity(MyDingyuesActivity.class).setup().get();
        ListView tiles = (ListView) mine.findViewById(R.id.my_dingyues_list_view);
        // Ten subscriptions shown as five adapter rows means two tiles per row.
        Host.waitFor(() -> tiles.getAdapter().getCount() == 5);
        // Selecting the last row makes the screen ask for the next page, which is empty.
        tiles.setSelection(4);
        ShadowLooper.idleMainLooper();
        final boolean[] answered = { false };
        // SERIAL_EXECUTOR runs its tasks one at a time in order. Once this marker has run, the
        // page request queued before it has finished, and the idle then delivers its result to the
        // screen.
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(() -> answered[0] = true);
        Host.waitFor(() -> answered[0]);
        ShadowLooper.idleMainLooper();
        // An empty later page must neither show the empty-state text nor change the rows already
        // loaded.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(5, tiles.getAdapter().getCount());
    }

    @Test
    public void downloadQueueFetchesAudioAndPicture() throws Exception {
        // the download folder is gone, as when the card came after the start
        assertTrue(new File(Environment.getExternalStorageDirectory(), "jalmedex/download").delete());
        final int[] updates = new int[2];
        final DownloadProgress[] last = new DownloadProgress[2];
        String[] urls = {program("1").programURL, server.channels.get(0).channelPic};
        for (int i = 0; i < 2; i++) {
            final int k = i;
            // Each queue gets its own key. Progress reporting is switched on so that in-between
            // updates arrive.
            DownloadRequest request = new DownloadRequest("key" + i, urls[i]);
            request.setReportProgress(true);
            DownloadListener listener = new DownloadListener() {
                @Override
                public void onUpdate(DownloadProgress p) {
                    updates[k]++;
                    last[k] = p;
                }

                @Override
                public void onFinish(DownloadProgress p) {
                }
            };
            // Each queue hands out 0 as the id of its first request.
            Long id = i == 0 ? MyApplication.getDataManager().enqueueAudio(request, listener)
                    : MyApplication.getDataManager().enqueuePic(request, listener);
            assertEquals(Long.valueOf(0), id);
        }
        Host.waitFor(() -> last[0] != null && last[1] != null
                && DownloadProgress.STATE_DONE.equals(last[0].getStatus())
                && DownloadProgress.STATE_DONE.equals(last[1].getStatus()));
        // the audio reports once on the way (every 20 reads of 512 bytes) and once at the end
        assertTrue(updates[0] >= 2);
        // 19968 bytes is 39 reads of 512, so the 20th read gives the only report on the way. The
        // final report gives 100 percent.
        assertEquals(100, last[0].getPercent());
        assertEquals(19968, new File(last[0].getSavePath()).length());
        // The picture keeps its .png extension in the saved path.
        assertTrue(last[1].getSavePath().endsWith(".png"));
        assertTrue(new File(last[1].getSavePath()).length() > 0);

        // the same audio again is done at once; a picture whose path has no dot downloads too
        assertEquals(DownloadProgress.STATE_DONE, fetch(urls[0], true).getStatus());
        // A 100-byte PNG stored under a key with no dot, so its address has no extension to copy.
        Model.StoredFile cover = new Model.StoredFile();
        cover.data = new byte[100];
        cover.mimeType = "image/png";
        synchronized (server) {
            server.files.put("cover", cover);
        }
        // Queued on the picture queue, it must still be saved whole, at 100 bytes.
        DownloadProgress pic = fetch(server.baseUrl + "/cover", false);
        assertEquals(DownloadProgress.STATE_DONE, pic.getStatus());
        assertEquals(100, new File(pic.getSavePath()).length());
    }
}
