/*
 * Robolectric tests for the picture-book reading screens, run against the test server inherited
 * from HostedApp. They cover the home feed and its now-playing speaker, the book lists, recording
 * in segments, publishing, the reading detail with comments and flowers, deleting, and the guards
 * on each. Recording is driven by Mic, a fake microphone installed as the AudioRecord source
 * before each test. speak feeds it samples and moves the main clock by the same time, and take
 * wraps a whole segment and waits until the raw files grow by the expected bytes. Screens are
 * built from the intents the app starts, polled by next, and laid out at 480 by 800 so list rows
 * exist as views.
 */
package com.jalmedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmedex.activity.LoginActivity;
import com.jalmedex.activity.UserMainPageActivity;
import com.jalmedex.activity.WeiPaintActivity;
import com.jalmedex.activity.WeiPaintLookMoreActivity;
import com.jalmedex.activity.WeiPaintPublishShotActivity;
import com.jalmedex.activity.WeiPaintSayMoreActivity;
import com.jalmedex.cache.AudioPlayer;
import com.jalmedex.model.PaintLookData;
import com.jalmedex.server.BackendServer;
import com.jalmedex.server.Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeiPaint readings: now playing, picture books, record, publish, detail, comments, flowers, delete. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WeiPaintTest extends HostedApp {
    /**
     * Prefix of the picture-book image addresses on the test server.
     */
    private static final String PICS = BackendServer.BASE_URL + "/res/picbook/";
    /**
     * Extra key under which screens pass a PaintLookData book between them.
     */
    private static final String PIC_DATA = "wei.paint.look.pic.data.tag";
    /**
     * Samples per second of the fake microphone. Read as shorts, each second adds 44100 × 2 =
     * 88200 bytes to the raw segment files.
     */
    private static final int SAMPLES = 44100;

    /**
     * One microphone per test instance. setUp installs it before each test, so no samples carry
     * over between tests.
     */
    private final Mic mic = new Mic();

    @Before
    public void setUp() throws Exception {
        // From here on, every AudioRecord the app reads from draws on mic.
        ShadowAudioRecord.setSource(mic);
    }

    // a reading played inline on the home feed is reopened by the "now playing" speaker
    @Test
    public void nowPlayingReopensTheReading() throws Exception {
        ActivityController<WeiPaintActivity> home = Robolectric.buildActivity(WeiPaintActivity.class).setup();
        ListView feed = list(home.get(), R.id.wei_paint_list_view1, 1);
        // Plays the first reading of the first feed row inline.
        click(row(feed, 0), R.id.play_button1);
        Host.waitFor(() -> player().isPlaying());
        // Pausing and resuming the home screen makes it look at the player again, and it shows the
        // speaker while audio plays.
        home.pause().resume();
        View speaker = home.get().findViewById(R.id.channel_program_playing_button);
        assertEquals(View.VISIBLE, speaker.getVisibility());
        speaker.performClick();
        Activity detail = open();
        assertTrue(texts(detail).contains("兔兔爸爸:龟兔赛跑，坚持就是胜利"));
        // The detail opens already in the playing state, with the pause image shown.
        assertEquals(R.drawable.index_btn_pause_button_item, res(detail.findViewById(R.id.play_button)));
    }

    // all picture books, paged, and one opens the record screen with its picture and scene
    @Test
    public void allPictureBooksPickOne() throws Exception {
        ListView books = list(start(WeiPaintLookMoreActivity.class, null), R.id.more_list_view, 10);
        // Scrolling to the tenth book, the last of the first page, loads a second page of two.
        row(books, 9);
        Host.waitFor(() -> count(books) == 12);
        View last = row(books, 11);
        assertTrue(Host.texts(last).contains("小红帽"));
        click(last, R.id.cover_image);
        // The book travels as a Serializable extra. The test checks its id, name, owner and both
        // image addresses.
        PaintLookData pic = (PaintLookData) next().getSerializableExtra(PIC_DATA);
        assertEquals("12 小红帽 10001 " + PICS + "12.png " + PICS + "12-scene.png", pic.getPicbookId() + " "
                + pic.getPicbookName() + " " + pic.getPicbookUserId() + " " + pic.getPicUrl() + " " + pic.getPicScene());
    }

    // record segments over a carousel picture, delete the last one, merge and encode to MP3
    @Test
    public void recordReadingInSegments() throws Exception {
        Activity home = start(WeiPaintActivity.class, null);
        // Waits until the carousel picture exists in the laid-out home screen.
        Host.waitFor(() -> layout(home).findViewById(R.id.pic_image) != null);
        click(home, R.id.pic_image);
        Activity rec = open();
        View ok = rec.findViewById(R.id.ok_image), delete = rec.findViewById(R.id.delete_image);
        // A kept total of 3 s leaves save disabled; 6 s enables it.
        take(rec, 3);
        assertFalse(ok.isEnabled());
        take(rec, 3);
        assertTrue(ok.isEnabled());
        // The first tap on delete only arms it, and the second removes the last segment. That
        // leaves 3 s and disables save again.
        delete.performClick();
        delete.performClick();
        assertFalse(ok.isEnabled());
        take(rec, 3);
        assertTrue(ok.isEnabled());
        // Save merges the kept segments into an MP3 and opens the publish screen with the MP3's
        // path.
        ok.performClick();
        Intent publish = next();
        PaintLookData pic = (PaintLookData) publish.getSerializableExtra(PIC_DATA);
        // The carousel's first picture is book 1, with its scene image.
        assertEquals(PICS + "1.png", pic.getPicUrl());
        assertEquals(PICS + "1-scene.png", pic.getPicScene());
        File mp3 = new File(publish.getStringExtra("record.audio.path.tag"));
        // The size windows in these tests fit about 16000 bytes per second. Six kept seconds give
        // about 6 × 16000 = 96000 bytes.
        assertTrue(mp3.length() + " bytes", mp3.length() > 90000 && mp3.length() < 105000);
        FileInputStream in = new FileInputStream(mp3);
        // An MP3 frame starts with eleven set sync bits, so the first two bytes masked with 0xFFE0
        // must keep all those bits set. A file starting with anything else, such as an ID3 tag,
        // fails here.
        assertEquals(0xFFE0, (in.read() << 8 | in.read()) & 0xFFE0);
        in.close();
    }

    // preview the take, publish it (F01, upload, T03); it shows on the user's page
    @Test
    public void previewAndPublish() throws Exception {
        Host.login("13800000001");
        // pickBook(1) is the second book on the look-more list, which the published record shows
        // as book 2.
        Activity rec = build(pickBook(1)).get();
        take(rec, 6);
        click(rec, R.id.ok_image);
        Activity pub = open();
        View play = pub.findViewById(R.id.play_button);
        // Preview plays the encoded take through the shared player, and the button toggles between
        // the pause and play images.
        play.performClick();
        Host.waitFor(() -> player().isPlaying());
        assertEquals(R.drawable.btn_whb_index_pause, res(play));
        play.performClick();
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.btn_whb_index_play, res(play));
        ((EditText) pub.findViewById(R.id.introduce_text)).setText("宝宝讲月亮船");
        // Publishing posts the recording with the typed introduction as its audio name and the
        // take's length, 6 s. It then closes both the publish screen and the record screen.
        click(pub, R.id.publish_button);
        Host.waitFor(pub::isFinishing);
        assertEquals("微绘本发布成功！", toast());
        assertTrue(rec.isFinishing());
        Model.Recording r = server.recordings.get(server.recordings.size() - 1);
        assertEquals("10001 2 月亮船 " + PICS + "2.png " + PICS + "2-scene.png 宝宝讲月亮船 6",
                r.userID + " " + r.picbookID + " " + r.picbookName + " " + r.picbookURL + " " + r.picScene + " "
                        + r.audioName + " " + r.audioLength);
        // The uploaded audio is stored on the server under the recording's fileKey.
        assertTrue(server.files.containsKey(r.fileKey));
        // The new reading heads both the user's page and the home feed.
        ListView works = list(userPage("10001"), R.id.wei_paint_main_page_list_view, 1);
        assertTrue(Host.texts(row(works, 0)).contains("小熊妈妈:宝宝讲月亮船"));
        ListView feed = list(start(WeiPaintActivity.class, null), R.id.wei_paint_list_view1, 3);
        assertEquals("小熊妈妈", text(row(feed, 0), R.id.nick_name1));
    }

    // the detail opened from the feed plays, pages its comments, toggles the box, shares
    @Test
    public void readingDetail() throws Exception {
        // Eleven comments on reading 4, one more than a page of ten. Their times increase with i,
        // so comment 0 is the oldest.
        for (int i = 0; i < 11; i++) {
            Model.Comment c = new Model.Comment();
            c.modular = "B01";
            c.busiID = "4";
            c.userID = "10001";
            c.nickName = "小熊妈妈";
            c.time = "2024-03-05 10:00:" + (10 + i);
            c.text = "评论" + i;
            server.comments.add(c);
        }
        // Every media source reports a 60100 ms duration, which the detail shows as 60'' after
        // cutting to whole seconds.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60100, 0));
        ListView feed = list(start(WeiPaintActivity.class, null), R.id.wei_paint_list_view1, 1);
        click(row(feed, 0), R.id.all_layout1);
        Activity detail = open();
        // The detail starts playing by itself. The test waits for both the player and the enabled
        // button.
        Host.waitFor(() -> player().isPlaying() && detail.findViewById(R.id.play_button).isEnabled());
        assertEquals(find("4").audioURL, player().getUrl());
        String shown = texts(detail);
        assertTrue(shown, shown.contains("兔兔爸爸:龟兔赛跑，坚持就是胜利\n") && shown.contains("60''"));
        ListView comments = (ListView) detail.findViewById(R.id.pinglun_list_view);
        Host.waitFor(() -> count(comments) == 10);
        // The count shows all 11 comments while only the first page of 10 is listed.
        assertEquals("11", text(detail, R.id.comment_number));
        View play = detail.findViewById(R.id.play_button);
        play.performClick();
        assertFalse(player().isPlaying());
        play.performClick();
        assertTrue(player().isPlaying());
        // Tapping the count opens the comment box.
        click(detail, R.id.comment_number_layout);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_comment).getVisibility());
        // The avatar opens the author's page, user 10002.
        click(detail, R.id.avatar_icon);
        assertEquals("10002", next().getStringExtra("user.main.page.user.id.tag"));
        click(detail, R.id.share_all_layout);
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text ends with a link carrying the reading id 4 and the module code.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("/jalmedex/m?i=4&p=m2&m=B01"));
        // The say button goes to the record screen for the same book, 8, with both of its images.
        click(detail, R.id.iv_say);
        PaintLookData pic = (PaintLookData) next().getSerializableExtra(PIC_DATA);
        assertEquals("8 龟兔赛跑 " + PICS + "8.png " + PICS + "8-scene.png",
                pic.getPicbookId() + " " + pic.getPicbookName() + " " + pic.getPicbookUrl() + " " + pic.getPicScene());
        // Scrolling to the tenth comment loads the eleventh, the oldest, at the end of the list.
        row(comments, 9);
        Host.waitFor(() -> count(comments) == 11);
        assertTrue(Host.texts(row(comments, 10)).contains("评论0"));
    }

    // a comment is sent (C05) and the list reloads with it
    @Test
    public void commentOnReading() throws Exception {
        Host.login("13800000002");
        // As user 10002, opens the second reading on user 10001's page, which is reading 1.
        Activity detail = detailFromUserPage("10001", 1);
        click(detail, R.id.comment_number_layout);
        // Sending with an empty box only shows a warning toast and posts nothing.
        click(detail, R.id.send_button);
        assertEquals("输入内容不能为空！", toast());
        ((EditText) detail.findViewById(R.id.comment_text)).setText("讲得真好");
        click(detail, R.id.send_button);
        ListView comments = (ListView) detail.findViewById(R.id.pinglun_list_view);
        // After the post, the list reloads from the server with the one comment.
        Host.waitFor(() -> count(comments) == 1);
        assertEquals("评论发送成功！", toast());
        assertTrue(Host.texts(row(comments, 0)).contains("讲得真好"));
        assertEquals("1", text(detail, R.id.comment_number));
        // Success hides the box and clears the field.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_comment).getVisibility());
        assertEquals("", text(detail, R.id.comment_text));
        Model.Comment c = server.comments.get(0);
        // The comment is stored with the reading id and the sender's id and nickname.
        assertEquals("1 10002 兔兔爸爸 讲得真好", c.busiID + " " + c.userID + " " + c.nickName + " " + c.text);
        server.recordings.clear(); // refused: the "posting" dialog still closes
        ((EditText) detail.findViewById(R.id.comment_text)).setText("再讲一个");
        click(detail, R.id.send_button);
        // The server refuses because the reading no longer exists, and its message is shown as a
        // toast.
        Host.waitFor(() -> "绘本不存在".equals(toast()));
        // The progress dialog from the send is dismissed on refusal as well.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    // a flower from the user's reading list (server path) and from the detail (one a day)
    @Test
    public void sendFlowers() throws Exception {
        Host.login("13800000002");
        ListView works = list(userPage("10001"), R.id.wei_paint_main_page_list_view, 2);
        // The first row, reading 3, starts with the unlit flower.
        assertEquals(R.drawable.btn_small_zan, res(row(works, 0).findViewById(R.id.zan_cover)));
        click(row(works, 0), R.id.zan_button);
        // The flower from the list goes through the server. The row then shows the count raised to
        // 2 and a lit flower.
        Host.waitFor(() -> "送小红花成功！".equals(toast()));
        View first = row(works, 0);
        assertEquals("2", text(first, R.id.zan_number));
        assertEquals(R.drawable.btn_small_zan_light, res(first.findViewById(R.id.zan_cover)));
        // A second tap on the same row is refused with a toast. The server's flowers checked below
        // are only reading 3, then reading 1.
        click(first, R.id.zan_button);
        assertEquals("已经送过小红花了！", toast());
        click(row(works, 1), R.id.production_cover);
        Activity detail = open();
        assertEquals(R.drawable.btn_small_zan, res(detail.findViewById(R.id.zan_cover)));
        // From the detail of reading 1, the flower count rises to 4.
        click(detail, R.id.zan_button);
        Host.waitFor(() -> "4".equals(text(detail, R.id.zan_number)));
        assertEquals(R.drawable.btn_small_zan_light, res(detail.findViewById(R.id.zan_cover)));
        // A second flower from the detail on the same day shows an alert instead.
        click(detail, R.id.zan_button);
        assertEquals("每天只能送一朵小红花哦！", shadowOf(alert()).getTitle());
        assertEquals("3 1", server.flowers.get(0).busiID + " " + server.flowers.get(1).busiID);
        assertEquals(2, find("3").flowerCnt);
        click(row(works, 0), R.id.production_cover);
        Activity again = open();
        // Reopening reading 3 shows its flower lit, as read back from the server.
        Host.waitFor(() -> res(again.findViewById(R.id.zan_cover)) == R.drawable.btn_small_zan_light);
    }

    // the owner deletes a reading (C01)
    @Test
    public void deleteOwnReading() throws Exception {
        Host.login("13800000001");
        // Reading 3 heads the owner's page.
        Activity detail = detailFromUserPage("10001", 0);
        View delete = detail.findViewById(R.id.tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Delete asks for confirmation first.
        assertEquals("确认删除这幅微绘吗？", message());
        button(DialogInterface.BUTTON_POSITIVE);
        Host.waitFor(detail::isFinishing);
        assertEquals("删除绘本成功！", toast());
        // Reading 3 is gone, leaving three of the four readings.
        assertNull(find("3"));
        assertEquals(3, server.recordings.size());
    }

    // say-more (B03) tiles open the playing placeholder; the shot placeholder opens
    @Test
    public void placeholderScreens() throws Exception {
        // The say-more screen lists the server's two tiles.
        ListView tiles = list(start(WeiPaintSayMoreActivity.class, null), R.id.more_list_view, 2);
        assertEquals(2, count(tiles));
        assertTrue(Host.texts(row(tiles, 0)).contains("今天\n今天"));
        click(row(tiles, 1), R.id.all_layout2);
        // A tile opens the playing placeholder, showing a title and 00:00.
        assertTrue(texts(open()).contains("小恐龙\n00:00"));
        Activity shot = start(WeiPaintPublishShotActivity.class, null);
        assertEquals(View.VISIBLE, shot.findViewById(R.id.shot_image).getVisibility());
    }

    // the user page's play button plays the reading's audio and shows pause while it plays
    @Test
    public void userPagePlaysReading() throws Exception {
        ListView works = list(userPage("10002"), R.id.wei_paint_main_page_list_view, 1);
        // Tapping play on reading 4 starts its audio, and the button shows pause. A second tap
        // pauses and restores the playing image.
        click(row(works, 0), R.id.play_button);
        Host.waitFor(() -> player().isPlaying());
        assertEquals(find("4").audioURL, player().getUrl());
        View play = row(works, 0).findViewById(R.id.play_button);
        assertEquals(R.drawable.index_btn_pause_button_item, res(play));
        play.performClick();
        assertFalse(player().isPlaying());
        assertEquals(R.drawable.index_btn_playing_button_item, res(row(works, 0).findViewById(R.id.play_button)));
    }

    // a pause (discard dialog) stops the record timer; discard opens look-more or leaves
    @Test
    public void pausedRecordingStopsTheTimer() throws Exception {
        Activity rec = build(pickBook(0)).get();
        // Starts recording and feeds it two seconds.
        click(rec, R.id.record_image);
        speak(2);
        // Back while recording asks whether to discard the recording.
        click(rec, R.id.back_button);
        assertEquals("确认要放弃录音么？", message());
        button(DialogInterface.BUTTON_POSITIVE);
        String time = text(rec, R.id.tv_record_time);
        // Runs the main looper in real time for 1.3 s. A timer ticking once a second would change
        // the text at least once in that span.
        for (long end = System.currentTimeMillis() + 1300; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(time, text(rec, R.id.tv_record_time));
        // More asks too, and the negative button opens the look-more list.
        click(rec, R.id.tv_more);
        button(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(WeiPaintLookMoreActivity.class.getName(), started());
        // Back again, and the negative button leaves the screen.
        click(rec, R.id.back_button);
        button(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(rec.isFinishing());
    }

    // after a deleted take, at 60 s kept the recording stops by itself and goes on to the publish screen
    @Test
    public void recordingStopsAtSixtySeconds() throws Exception {
        Activity rec = build(pickBook(0)).get();
        // The expected raw size after the first take: 25 × 44100 × 2 = 2205000 more bytes.
        long size = rawBytes() + 25 * SAMPLES * 2;
        click(rec, R.id.record_image);
        speak(25);
        // The first delete tap only arms, so the file stays. Waiting on the byte count confirms
        // that the 25 s segment was written.
        click(rec, R.id.delete_image);
        Host.waitFor(() -> rawBytes() == size);
        // The second tap deletes the 25 s, so only what follows counts toward the limit.
        click(rec, R.id.delete_image);
        click(rec, R.id.record_image);
        speak(30.5);
        // At 30.5 s in, the timer reads 30.
        Host.waitFor(() -> "30".equals(text(rec, R.id.tv_record_time)));
        // Another 29.5 s brings the kept total to 60 s. Recording then stops, and the merge opens
        // the publish screen without a tap.
        speak(29.5);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        File mp3 = new File(next().getStringExtra("record.audio.path.tag"));
        // 60 s at about 16000 bytes a second is about 960000 bytes.
        assertTrue(mp3.length() + " bytes", mp3.length() > 950000 && mp3.length() < 980000);
        click(rec, R.id.back_button);
        button(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(rec.isFinishing());
    }

    // an empty take and quick takes merge whole; a lost segment is not published; leaving stops the mic
    @Test
    public void mergeKeepsEachTakeAndLeavingStopsTheMic() throws Exception {
        // Keeps the controller so the screen can be taken through its teardown later.
        ActivityController<? extends Activity> c = build(pickBook(0));
        Activity rec = c.get();
        take(rec, 3);
        take(rec, 3);
        // A zero-second take adds no bytes, and the merge still yields the 6 s of the other two
        // takes.
        take(rec, 0);
        click(rec, R.id.ok_image);
        File mp3 = new File(next().getStringExtra("record.audio.path.tag"));
        assertTrue(mp3.length() + " bytes", mp3.length() > 90000 && mp3.length() < 105000);
        // the card loses the segments: saving again publishes nothing
        for (File f : new File(Environment.getExternalStorageDirectory(), "jalmedex/record").listFiles()) {
            // Removes every segment file without the screen knowing.
            f.delete();
        }
        // Saving now has nothing to merge and must start no activity.
        click(rec, R.id.ok_image);
        boolean[] merged = {false};
        // The marker runs after the merge task queued before it on the serial executor, so the
        // check below comes after the merge is over.
        android.os.AsyncTask.SERIAL_EXECUTOR.execute(() -> merged[0] = true);
        Host.waitFor(() -> merged[0]);
        assertNull(shadowOf(app).getNextStartedActivity());

        // leaving while recording lets the microphone go
        click(rec, R.id.record_image);
        speak(1);
        // Tears the screen down while it is recording.
        c.pause().stop().destroy();
        // One second offered after teardown must stay unread. After 300 ms of real time, the
        // microphone must still hold its samples.
        mic.hear(1);
        Thread.sleep(300);
        assertFalse(mic.heard());
    }

    // publish asks for login, then for the baby's real name; a lost take fails and can be retried
    @Test
    public void publishGuardsAndUploadFailure() throws Exception {
        ActivityController<? extends Activity> rec = build(pickBook(0));
        // Six seconds, enough for save to be enabled.
        take(rec.get(), 6);
        click(rec.get(), R.id.ok_image);
        Activity pub = open();
        View publish = pub.findViewById(R.id.publish_button);
        // Not logged in, so publish opens the login screen.
        publish.performClick();
        assertEquals(LoginActivity.class.getName(), started());
        Host.login("13800000003");
        // User 13800000003 lacks the baby's details, so publish asks for them. The positive button
        // opens the personal info screen.
        publish.performClick();
        AlertDialog dialog = alert();
        assertEquals("发布绘本需要完善宝宝的资料哦！", message());
        button(DialogInterface.BUTTON_POSITIVE);
        assertTrue(started().endsWith("PersonalInfoActivity"));
        Host.login("13800000001");
        // Tearing down the record screen before publishing makes the upload fail.
        rec.pause().stop().destroy();
        publish.performClick();
        // The button stays unclickable while the upload runs, so a second publish can't start.
        assertFalse(publish.isClickable());
        // Waits for a new dialog, since the profile dialog is still the latest one.
        Host.waitFor(() -> alert() != dialog);
        AlertDialog failed = alert();
        assertEquals("发布失败 数据或网络异常，上传失败",
                shadowOf(failed).getTitle() + " " + shadowOf(failed).getMessage());
        // The button is clickable again after the failure, so publish can be retried. The server
        // still holds its four readings.
        assertTrue(publish.isClickable());
        assertEquals(4, server.recordings.size());
    }

    // the reading's owner alone sees delete; a guest is sent to login; no flower to oneself
    @Test
    public void readingGuards() throws Exception {
        // For a guest, delete is hidden and sending a comment opens the login screen.
        Activity detail = detailFromUserPage("10001", 0);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_delete).getVisibility());
        click(detail, R.id.send_button);
        assertEquals(LoginActivity.class.getName(), started());
        Host.login("13800000002");
        // A user who doesn't own the reading sees no delete either.
        assertEquals(View.GONE, detailFromUserPage("10001", 0).findViewById(R.id.tv_delete).getVisibility());
        Host.login("13800000001");
        ListView mine = list(userPage("10001"), R.id.wei_paint_main_page_list_view, 1);
        // The owner's flower to their own reading is refused with a toast, and no flower reaches
        // the server.
        click(row(mine, 0), R.id.zan_button);
        assertEquals("自己不能给自己送小红花哟！", toast());
        assertTrue(server.flowers.isEmpty());
    }

    // a feed row's two readings play in turn and the first plays again; a refresh to no readings empties the feed
    @Test
    @Config(qualifiers = "w480dp-h800dp")
    public void feedPlaysInTurnAndRefreshesToEmpty() throws Exception {
        Activity home = start(WeiPaintActivity.class, null);
        ListView feed = list(home, R.id.wei_paint_list_view1, 2);
        // The first feed row holds two readings: play_button1 plays reading 4 and play_button2
        // plays reading 3.
        View a = row(feed, 0).findViewById(R.id.play_button1), b = row(feed, 0).findViewById(R.id.play_button2);
        // Plays a, then b, then a again, each time waiting until the player is playing that
        // reading's audio.
        for (View play : new View[] { a, b, a }) {
            play.performClick();
            String url = find(play == a ? "4" : "3").audioURL;
            Host.waitFor(() -> player().isPlaying() && url.equals(player().getUrl()));
        }
        // While a plays, b's button shows the play image.
        assertEquals(R.drawable.btn_whb_index_play, res(b));
        // Empties the server so the refresh returns no readings.
        server.recordings.clear();
        feed.setSelection(0);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) layout(home).findViewById(R.id.swipe_container);
        for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
            // Down at y 10, then a move and up at y 400, with x fixed at 240. That 390-pixel pull
            // from the top of the list starts the swipe refresh.
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 240, action == MotionEvent.ACTION_DOWN ? 10 : 400, 0));
        }
        assertTrue(refresh.isRefreshing());
        // The refresh ends with an empty feed.
        Host.waitFor(() -> !refresh.isRefreshing() && count(feed) == 0);
    }

    // a feed reading without flower and comment counts plays and opens; a comment without a name shows
    @Test
    public void feedReadingWithoutCounts() throws Exception {
        // A comment with no nickname on reading 4.
        Model.Comment c = new Model.Comment();
        c.modular = "B01";
        c.busiID = "4";
        c.userID = "10003";
        c.time = "2024-03-05 10:00:00";
        c.text = "好听";
        server.comments.add(c);
        ListView feed = list(start(WeiPaintActivity.class, null), R.id.wei_paint_list_view1, 1);
        // The half's tag holds the row's data map. Removing the flower and comment counts makes
        // the reading look like one sent without them.
        View half = row(feed, 0).findViewById(R.id.all_layout1);
        ((Map<?, ?>) half.getTag()).keySet().removeAll(Arrays.asList("flowerCnt", "commentCnt"));
        click(row(feed, 0), R.id.play_button1);
        Host.waitFor(() -> player().isPlaying());
        // The detail still opens and shows 0 flowers.
        half.performClick();
        Activity detail = open();
        assertEquals("0", text(detail, R.id.zan_number));
        ListView comments = (ListView) detail.findViewById(R.id.pinglun_list_view);
        Host.waitFor(() -> count(comments) == 1);
        // A comment without a name shows only the separator and its text.
        assertTrue(Host.texts(row(comments, 0)).contains(": 好听"));
    }

    // ---- helpers

    /** The microphone: it gives the samples the test lets it hear. */
    static final class Mic implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Samples still to hand out, guarded by the instance monitor that hear and heard share.
         */
        private long samples;

        @Override
        public synchronized int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
            if (samples == 0) {
                try {
                    // With nothing to give, waits up to 5 ms on the monitor and then returns 0
                    // samples. The recorder's read loop keeps going without spinning hot.
                    wait(5);
                } catch (InterruptedException e) {
                    // the recording ends
                }
                return 0;
            }
            // Hands out at most what the buffer takes. For example, 3 s is 132300 samples, given
            // in buffer-sized pieces until none remain.
            int n = (int) Math.min(size, samples);
            samples -= n;
            return n;
        }

        synchronized void hear(double seconds) {
            // Rounds to whole samples; 30.5 s becomes 1345050.
            samples += Math.round(seconds * SAMPLES);
        }

        synchronized boolean heard() {
            // True once the recorder has read every sample offered.
            return samples == 0;
        }
    }

    /** The recorder hears this many seconds while the clock moves on as far. */
    private void speak(double seconds) throws Exception {
        // Offers the samples and waits until the recorder has read them all. It then moves the
        // main clock by the same time, so timers see it pass.
        mic.hear(seconds);
        Host.waitFor(mic::heard);
        ShadowLooper.idleMainLooper((long) (seconds * 1000), TimeUnit.MILLISECONDS);
    }

    /** One segment until its file is written. */
    private void take(Activity rec, int seconds) throws Exception {
        // Each second adds 88200 raw bytes, so a 3 s take adds 264600.
        long size = rawBytes() + seconds * SAMPLES * 2;
        // The first tap starts the segment and the second stops it.
        click(rec, R.id.record_image);
        speak(seconds);
        click(rec, R.id.record_image);
        // Waits until the segment file is fully written.
        Host.waitFor(() -> rawBytes() == size);
    }

    private static long rawBytes() {
        long n = 0;
        // Counts only segment files named with 17 digits and .raw. Other files in the folder are
        // ignored.
        for (File f : new File(Environment.getExternalStorageDirectory(), "jalmedex/record").listFiles()) {
            n += f.getName().matches("\\d{17}\\.raw") ? f.length() : 0;
        }
        return n;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void click(View v, int id) {
        v.findViewById(id).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static AlertDialog alert() {
        // The latest AlertDialog. Callers use it right after the click that shows one.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message() {
        return shadowOf(alert()).getMessage().toString();
    }

    private String started() throws Exception {
        return next().getComponent().getClassName();
    }

    /** Clicks a button of the dialog on top. */
    private static void button(int which) {
        // Idles the main looper so the button's work runs before the caller continues.
        alert().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AudioPlayer player() {
        return MyApplication.getPlayerController();
    }

    private Model.Recording find(String id) {
        for (Model.Recording r : server.recordings) {
            // Finds a recording by huibenID. It returns null once the recording is gone, which
            // deleteOwnReading checks.
            if (r.huibenID.equals(id)) {
                return r;
            }
        }
        return null;
    }

    /** The look-more screen's book at this row, clicked: the record screen's intent. */
    private Intent pickBook(int index) throws Exception {
        // Waits for the first page of 10 books, so index must fall within it.
        ListView books = list(start(WeiPaintLookMoreActivity.class, null), R.id.more_list_view, 10);
        click(row(books, index), R.id.cover_image);
        return next();
    }

    private Activity userPage(String userId) {
        // The page's owner goes in as the intent extra the screen reads.
        return start(UserMainPageActivity.class, new Intent().putExtra("user.main.page.user.id.tag", userId));
    }

    private Activity detailFromUserPage(String userId, int index) throws Exception {
        // Waits until the page holds at least index + 1 readings.
        ListView works = list(userPage(userId), R.id.wei_paint_main_page_list_view, index + 1);
        click(row(works, index), R.id.production_cover);
        return open();
    }

    private static ActivityController<? extends Activity> build(Intent intent) throws Exception {
        // Builds whichever activity class the intent names, so a screen started by the app is
        // built with the app's own extras.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // Lays the screen out after setup so its list rows exist.
        layout(c.get());
        return c;
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        Activity a = Robolectric.buildActivity(type, intent).setup().get();
        layout(a);
        return a;
    }

    private Activity open() throws Exception {
        return build(next()).get();
    }

    /** The next activity the app starts; up to a minute, as encoding a long take is slow. */
    private Intent next() throws Exception {
        // A real-time deadline of one minute. The main looper is idled every 20 ms, so background
        // work that posts the start can land.
        long end = System.currentTimeMillis() + 60000;
        Intent got;
        while ((got = shadowOf(app).getNextStartedActivity()) == null) {
            assertTrue("no activity started", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return got;
    }

    private static Activity layout(Activity a) {
        View decor = a.getWindow().getDecorView();
        // Gives the window a fixed 480 by 800 size and lays it out. ListViews then create their
        // child views, and findViewById inside rows works.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        return a;
    }

    /** The list once it holds at least this many rows (headers not counted). */
    private static ListView list(Activity a, int id, int rows) throws Exception {
        ListView list = (ListView) a.findViewById(id);
        // Waits for at least this many rows, not exactly this many.
        Host.waitFor(() -> count(list) >= rows);
        return list;
    }

    private static int count(ListView list) {
        // The adapter count includes header and footer rows, which are subtracted here.
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** Scrolls the row into view and returns its laid-out view. */
    private static View row(ListView list, int index) {
        // ListView positions count header rows, so index 0 is the first item.
        int position = index + list.getHeaderViewsCount();
        list.setSelection(position);
        layout((Activity) list.getContext());
        // Child views exist only for visible rows and are indexed from the first visible position.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static String texts(Activity a) {
        // Lays out first, so rows loaded since the last layout are included in the text.
        return Host.texts(layout(a).getWindow().getDecorView());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int res(View image) {
        // The resource id the drawable was created from.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
