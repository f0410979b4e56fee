/*
 * Drives the recording studio through its UI under Robolectric, from the listen screen's studio
 * button to recording segments, cutting on the waveform and publishing to the server the HostedApp
 * base holds. The record helper stands in for the microphone: it clicks record, finds the segment
 * file the click created by diffing the folder listing, writes AMR bytes into it, then advances
 * the main looper by the audio's length. Tests that wait on background loading or uploads poll
 * through waitFor, which moves the app clock 100 ms per check. Two tests use SoundFileLoader and
 * AudioRecorder directly to check frame counting, gains and range writes.
 */
package com.jalmedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmedex.activity.WeiListenActivity;
import com.jalmedex.activity.WeiListenRecordingStudioSoundEditActivity;
import com.jalmedex.fragment.audio.SoundFileLoader;
import com.jalmedex.model.UserInfo;
import com.jalmedex.server.Model;
import com.jalmedex.util.AudioRecorder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Recording studio: record, edit on the waveform, save the cut, publish (against the replacement server). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StudioTest extends HostedApp {
    /**
     * Folder the studio writes its segment, merged and cut files into; every test compares its
     * listing or reads its files.
     */
    private File dir;

    @Before
    public void setUp() throws Exception {
        // Created before each test so that dir.list() returns an array rather than null, which
        // record's listing diff depends on.
        dir = new File(Environment.getExternalStorageDirectory(), "htRecordStudio");
        dir.mkdirs();
    }

    @Test
    public void recordsATakeInSegments() throws Exception {
        Activity studio = openStudio();
        assertFalse(studio.findViewById(R.id.tv_sound_edit_key).isEnabled());
        assertFalse(studio.findViewById(R.id.tv_stopPlay_key).isEnabled());
        byte[] first = record(studio, 100);
        byte[] second = record(studio, 50);
        // 100 frames idle 2000 ms and 50 frames idle 1000 ms of clock, so the display shows three
        // seconds.
        assertEquals("00:03", text(studio, R.id.tv_record_time));
        assertTrue(studio.findViewById(R.id.tv_sound_edit_key).isEnabled());
        assertTrue(studio.findViewById(R.id.tv_stopPlay_key).isEnabled());

        ImageView play = (ImageView) studio.findViewById(R.id.record_play);
        // Each click toggles playback, and the button's drawable shows the state.
        play.performClick();
        assertEquals(R.drawable.recording_studio_ben_playing, shadowOf(play.getDrawable()).getCreatedFromResId());
        play.performClick();
        assertEquals(R.drawable.recording_studio_ben_play_allow, shadowOf(play.getDrawable()).getCreatedFromResId());
        // the take: the first segment whole, the next without its AMR header
        byte[] take = Files.readAllBytes(new File(dir, "recording-all.amr").toPath());
        // The merged take keeps one 6-byte header, so only the first segment keeps its own: 3206
        // bytes plus 1600.
        assertArrayEquals(concat(first, Arrays.copyOfRange(second, 6, second.length)), take);

        studio.findViewById(R.id.iv_help).performClick();
        assertEquals("录故事小指南", shadowOf(dialog()).getTitle());
        dialog().dismiss();
        studio.findViewById(R.id.back_button).performClick();
        assertEquals("退出录音", shadowOf(dialog()).getTitle());
        // The negative button of the exit dialog leaves the studio.
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(studio.isFinishing());
    }

    @Test
    public void editsCutsAndSavesTheSelection() throws Exception {
        Activity studio = openStudio();
        // 250 frames of 20 ms make five seconds, the 5.00 the edit fields show.
        byte[] take = record(studio, 250);
        edit(studio);
        assertEquals("0.00", text(studio, R.id.starttext));
        assertEquals("5.00", text(studio, R.id.endtext));
        assertEquals("5.00 s", text(studio, R.id.info));
        select(studio, "1", "3");
        studio.findViewById(R.id.zoom_in).performClick();
        idle(200);
        // Zooming keeps the typed selection unchanged.
        assertEquals("1.00|3.00", text(studio, R.id.starttext) + "|" + text(studio, R.id.endtext));

        // play the selection; forward stops at its end
        ImageView play = (ImageView) studio.findViewById(R.id.play);
        play.performClick();
        waitFor(() -> shadowOf(play.getDrawable()).getCreatedFromResId() == R.drawable.recording_studio_ben_playing);
        // Fast forward jumps to the selection's end, and the test expects playback to stop there.
        studio.findViewById(R.id.ffwd).performClick();
        idle(100);
        assertEquals(R.drawable.recording_studio_ben_play_allow, shadowOf(play.getDrawable()).getCreatedFromResId());

        publish(studio);
        waitFor(() -> "保存成功".equals(String.valueOf(shadowOf(dialog()).getTitle())));
        // frames [50, 150) of the take (1 s to 3 s at 50 frames a second)
        byte[] cut = concat(Arrays.copyOfRange(take, 0, 6), Arrays.copyOfRange(take, 6 + 50 * 32, 6 + 150 * 32));
        assertArrayEquals(cut, Files.readAllBytes(new File(dir, "recording-cut.amr").toPath()));
        Model.StudioWork work = server.studioWorks.get(0);
        // No user is set in this test, so the expected string ends with no user id after the last
        // separator.
        assertEquals("小兔子乖乖|王小熊|5|男|13800000001|", work.audioName + "|" + work.name + "|" + work.age + "|"
                + work.sex + "|" + work.linknumber + "|" + work.userID);
        assertArrayEquals(cut, server.files.get(work.fileKey).data);
        press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(studio.isFinishing());
    }

    @Test
    public void publishesTheTakeAsRecorded() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("10001");
        app.setUserInfo(user);
        Activity studio = openStudio();
        byte[] take = record(studio, 100);
        publish(studio);
        waitFor(() -> "保存成功".equals(String.valueOf(shadowOf(dialog()).getTitle())));
        Model.StudioWork work = server.studioWorks.get(0);
        assertEquals("10001", work.userID);
        assertEquals(server.files.get(work.fileKey).url, work.audioURL);
        assertArrayEquals(take, server.files.get(work.fileKey).data);
    }

    @Test
    public void tooShortSelectionIsNotSaved() throws Exception {
        Activity studio = openStudio();
        record(studio, 100);
        edit(studio);
        select(studio, "1.5", "1.5");
        studio.findViewById(R.id.tv_stopPlay_key).performClick();
        assertEquals("选取的片段太短了", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void failedPublishSaysSoAndEditAsksBeforeLeaving() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("10001");
        app.setUserInfo(user);
        // The server no longer knows the user, so the publish is rejected with the message
        // asserted below.
        server.users.remove("10001");
        Activity studio = openStudio();
        record(studio, 100);
        edit(studio);
        publish(studio);
        waitFor(() -> "发布失败".equals(String.valueOf(shadowOf(dialog()).getTitle())));
        assertEquals("用户不存在", shadowOf(dialog()).getMessage());
        // After a failure no progress dialog may stay on screen.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof ProgressDialog && d.isShowing());
        }
        assertTrue(server.studioWorks.isEmpty());
        press(AlertDialog.BUTTON_POSITIVE);

        studio.findViewById(R.id.back_button).performClick();
        assertEquals("退出编辑", shadowOf(dialog()).getTitle());
        // Confirming the exit from edit returns to the recording panel rather than closing the
        // studio.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(View.GONE, studio.findViewById(R.id.studio_edit).getVisibility());
        assertEquals(View.VISIBLE, studio.findViewById(R.id.studio_record).getVisibility());
    }

    @Test
    public void publishWithoutNetworkSaysSo() throws Exception {
        Activity studio = openStudio();
        record(studio, 100);
        System.setProperty("http.proxyPort", "1"); // the network is gone: the upload's token request fails
        publish(studio);
        waitFor(() -> "发布失败".equals(String.valueOf(shadowOf(dialog()).getTitle())));
        assertEquals("数据或网络异常，上传失败", shadowOf(dialog()).getMessage());
        assertTrue(server.studioWorks.isEmpty());
    }

    @Test
    public void recorderPausesAndStopsOnlyWhatItStarted() throws Exception {
        // stop and pause before any start do nothing; a second pause adds no segment
        AudioRecorder recorder = new AudioRecorder(openStudio());
        // Neither call has a recording to act on here; the test expects no error and no segment
        // from them.
        recorder.stopPlayback();
        recorder.pauseRecording();
        // The file startRecording creates is found as the one absent from this listing.
        java.util.List<String> before = Arrays.asList(dir.list());
        recorder.startRecording();
        for (File f : dir.listFiles()) {
            if (!before.contains(f.getName())) Files.write(f.toPath(), amr(10));
        }
        recorder.pauseRecording();
        // The second pause finds nothing recording, so the merge still holds the single 10-frame
        // segment, header included.
        recorder.pauseRecording();
        assertArrayEquals(amr(10), Files.readAllBytes(new File(recorder.getMergedPath()).toPath()));
    }

    @Test
    public void loadErrorsAreReported() throws Exception {
        // an empty take (no audio written) cannot be read; the first error asks about reports
        Activity studio = openStudio();
        // Zero frames writes an empty segment file and idles no time.
        record(studio, 0);
        studio.findViewById(R.id.tv_sound_edit_key).performClick();
        waitFor(() -> dialog() != null && "帮助改进录音棚".equals(String.valueOf(shadowOf(dialog()).getTitle())));
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(studio.isFinishing());

        // a file of an unknown extension: the loader answers null and the load thread reports it
        File other = new File(dir, "take.xyz");
        Files.write(other.toPath(), amr(10));
        // Both an unknown extension and a path with no extension give null rather than throwing.
        assertNull(SoundFileLoader.create(other.getPath(), null));
        assertNull(SoundFileLoader.create(new File(dir, "take").getPath(), null));
        studio = openStudio();
        record(studio, 100);
        edit(studio);
        // The activity's private inputFile is pointed at the .xyz file so the load thread reads it
        // and reports the null loader as an error.
        java.lang.reflect.Field input = studio.getClass().getDeclaredField("inputFile");
        input.setAccessible(true);
        input.set(studio, other);
        Class<?> thread = Class.forName("com.jalmedex.activity.SoundFileLoadThread");
        java.lang.reflect.Constructor<?> c = thread.getDeclaredConstructor(WeiListenRecordingStudioSoundEditActivity.class,
                SoundFileLoader.ProgressListener.class);
        c.setAccessible(true);
        ((Thread) c.newInstance(studio, null)).start();
        waitFor(() -> "出错了".equals(String.valueOf(shadowOf(dialog()).getTitle())));
        assertEquals("不支持的文件类型： xyz", shadowOf(dialog()).getMessage());
    }

    @Test
    public void waveformLevelsFollowTheCodedGains() throws Exception {
        // the same words at 12.2 kbit/s, as an encoder wrote them: 75 frames, the second take 20 dB quieter
        Activity studio = openStudio();
        record(studio, Files.readAllBytes(new File(getClass().getResource("take-loud.amr").toURI()).toPath()));
        record(studio, Files.readAllBytes(new File(getClass().getResource("take-quiet.amr").toURI()).toPath()));
        edit(studio);
        java.lang.reflect.Field sound = studio.getClass().getDeclaredField("soundFile");
        sound.setAccessible(true);
        // One gain per frame: 75 frames from each take give 150.
        int[] levels = ((SoundFileLoader) sound.get(studio)).getFrameGains();
        assertEquals(150, levels.length);
        long loudSum = 0, quietSum = 0;
        for (int f = 0; f < 75; f++) {
            loudSum += levels[f];
            quietSum += levels[75 + f];
        }
        // 20 dB is a factor of ten in amplitude, so the summed gains should differ about tenfold,
        // allowing plus or minus two.
        assertEquals(10.0, (double) loudSum / quietSum, 2.0);
        // within a take the level follows the words: louder syllables, quiet gaps
        int[] take = Arrays.copyOfRange(levels, 0, 75);
        Arrays.sort(take);
        // In the sorted levels, the value at index 70 sits near the loud end and index 20 near the
        // quiet end; speech should spread them more than fourfold.
        assertTrue(take[70] > 4 * take[20]);
    }

    @Test
    public void soundFileReadsAndWritesARange() throws Exception {
        // AMR: 10 speech frames then 2 silence (SID) frames
        byte[] sid = {0x44, 1, 2, 3, 4, 5};
        // Each SID frame here is 6 bytes against 32 for a speech frame, so the file is 6 + 320 +
        // 12 bytes.
        byte[] amr = concat(amr(10), concat(sid, sid));
        File in = new File(dir, "in.amr");
        Files.write(in.toPath(), amr);
        SoundFileLoader sound = SoundFileLoader.create(in.getPath(), null);
        assertEquals(12, sound.getNumFrames());
        // The last frame is SID and counts as silence.
        assertEquals(0, sound.getFrameGains()[11]);
        assertTrue(sound.getFrameGains()[0] > 0);
        File out = new File(dir, "out.amr");
        // From frame 9 only three frames remain (one speech, two SID); the expected file holds
        // just those, with the header.
        sound.writeFile(out, 9, 10);
        assertArrayEquals(concat(Arrays.copyOfRange(amr, 0, 6), Arrays.copyOfRange(amr, 6 + 9 * 32, amr.length)),
                Files.readAllBytes(out.toPath()));
        assertEquals(3, SoundFileLoader.create(out.getPath(), null).getNumFrames());

        // WAV, 16-bit mono: frames of 1024 samples, the last one short
        byte[] wav = new byte[44 + 3000 * 2];
        System.arraycopy(new byte[]{'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E', 'f', 'm', 't', ' ', 16, 0, 0, 0,
                1, 0, 1, 0, 0x40, 0x1F, 0, 0, (byte) 0x80, 0x3E, 0, 0, 2, 0, 16, 0, 'd', 'a', 't', 'a',
                (byte) 0x70, 0x17, 0, 0}, 0, wav, 0, 44);
        // Each data byte takes its own index so a wrong offset in the written range shows up.
        for (int i = 44; i < wav.length; i++) wav[i] = (byte) i;
        File w = new File(dir, "in.wav");
        Files.write(w.toPath(), wav);
        sound = SoundFileLoader.create(w.getPath(), null);
        assertEquals(3, sound.getNumFrames());
        // Frame 1 covers data bytes 2048 to 4096, written after a 44-byte header.
        sound.writeFile(out = new File(dir, "out.wav"), 1, 1);
        byte[] written = Files.readAllBytes(out.toPath());
        assertEquals(44 + 2048, written.length);
        assertArrayEquals(Arrays.copyOfRange(wav, 44 + 2048, 44 + 4096), Arrays.copyOfRange(written, 44, written.length));
        assertEquals(1, SoundFileLoader.create(out.getPath(), null).getNumFrames());
    }

    // ---- the host's part and the user's steps

    /** The studio as the WeiListen tab's studio button opens it. */
    private Activity openStudio() {
        // The studio is reached through the listen screen's click so it gets the same intent
        // extras as in the app.
        Activity listen = Robolectric.buildActivity(WeiListenActivity.class).setup().get();
        listen.findViewById(R.id.iv_recording_studio).performClick();
        // The intent the click started, which builds the studio activity.
        Intent next = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WeiListenRecordingStudioSoundEditActivity.class, next).setup().get();
    }

    /** One segment: record, the host writes what the microphone gave (AMR-NB frames of 20 ms), stop. */
    private byte[] record(Activity studio, int frames) throws Exception {
        // Zero frames gives no bytes at all, not even the AMR header.
        return record(studio, frames == 0 ? new byte[0] : amr(frames));
    }

    private byte[] record(Activity studio, byte[] audio) throws Exception {
        java.util.List<String> before = Arrays.asList(dir.list());
        studio.findViewById(R.id.tv_record_key).performClick();
        idle(0);
        File segment = null;
        // The new file left in segment is the one this record click created; if the click created
        // none, segment stays null and the write below fails.
        for (File f : dir.listFiles()) {
            if (!before.contains(f.getName())) segment = f;
        }
        Files.write(segment.toPath(), audio);
        // Integer division drops the 6-byte header: 3206 / 32 = 100 frames, idling 2000 ms so the
        // timer counts the segment.
        idle(audio.length / 32 * 20L);
        // The second click on the same key stops the segment.
        studio.findViewById(R.id.tv_record_key).performClick();
        idle(0);
        return audio;
    }

    /** Cut: edit mode, once the take is on the waveform. */
    private void edit(Activity studio) throws Exception {
        studio.findViewById(R.id.tv_sound_edit_key).performClick();
        // The end field is filled only once loading has put the take on the waveform.
        waitFor(() -> text(studio, R.id.endtext).length() > 0);
    }

    /** Types the selection's start and end (seconds). */
    private void select(Activity studio, String start, String end) throws Exception {
        EditText startField = (EditText) studio.findViewById(R.id.starttext);
        EditText endField = (EditText) studio.findViewById(R.id.endtext);
        // Each field is focused while typed and focus then leaves both for the background, as a
        // user's typing ends; the 200 ms idle lets the studio take the values up.
        startField.requestFocus();
        startField.setText(start);
        endField.requestFocus();
        endField.setText(end);
        studio.findViewById(R.id.bkgnd).requestFocus();
        idle(200);
    }

    /** Complete: fills the save form and saves. */
    private void publish(Activity studio) throws Exception {
        // The same key opens the save form; with a too-short selection it shows a message instead.
        studio.findViewById(R.id.tv_stopPlay_key).performClick();
        AlertDialog form = dialog();
        String[] values = {"小兔子乖乖", "王小熊", "5", "男", "13800000001"};
        int[] ids = {R.id.et_work_name, R.id.et_name, R.id.et_age, R.id.et_sex, R.id.et_phone};
        // The values pair with the ids by position.
        for (int i = 0; i < ids.length; i++) ((EditText) form.findViewById(ids[i])).setText(values[i]);
        form.findViewById(R.id.save).performClick();
        idle(0);
    }

    /** AMR-NB file bytes: the header, then speech frames (12.2 kbps). */
    static byte[] amr(int frames) {
        byte[] b = new byte[6 + frames * 32];
        // Every file starts with these six header bytes, which is why offsets elsewhere add 6.
        System.arraycopy("#!AMR\n".getBytes(), 0, b, 0, 6);
        for (int f = 0; f < frames; f++) {
            b[6 + f * 32] = 0x3C;
            // Payload bytes differ per frame (f*31+i, wrapped to a byte) so a cut at the wrong
            // frame would not match.
            for (int i = 1; i < 32; i++) b[6 + f * 32 + i] = (byte) (f * 31 + i);
        }
        return b;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(int button) {
        // Throws if the latest dialog has no such button; the idle runs what the click posted.
        dialog().getButton(button).performClick();
        idle(0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Waits while the app's clock runs on (timers of 100 ms), the server and the threads in real time. */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each check first advances the main looper 100 ms, so timers and posted work keep running
        // while the wait lasts.
        Host.waitFor(() -> {
            idle(100);
            return condition.call();
        });
    }
}
