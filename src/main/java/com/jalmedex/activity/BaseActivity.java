/*
 * Shared base for the app's screens. It registers each instance with MyApplication on create and
 * unregisters it on destroy, updates the playing indicator on each resume, and forwards resume and
 * pause to the analytics agent. Back presses go through the hosting tab activity when there is
 * one. Usage times are written to the count.use.time preferences from onSaveInstanceState and
 * onDestroy through recordUsageTime. It also provides a toast helper and a relative-time
 * formatter.
 */
package com.jalmedex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.util.Logger;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseActivity extends Activity {
    private ProgressBar progressBar;
    /**
     * Static, so one formatter produces the timestamps that recordUsageTime writes for every
     * instance.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is looked up lazily on the first resume, after a subclass has set its content
        // view. A layout without that id leaves it null, so the lookup repeats on later resumes.
        if (progressBar == null) {
            progressBar = (ProgressBar) findViewById(R.id.channel_program_playing_button);
            if (progressBar != null) {
                progressBar.setOnClickListener(new PlayCurrentClickListener(this));
            }
        }

        // 根据播放状态显示小喇叭
        if (progressBar != null) {
            // Visibility is refreshed on every resume, because playback may have started or
            // stopped while this screen was not in front.
            boolean playing = MyApplication.getInstance().getPlayerController().isPlaying();
            if (playing) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }

        MobclickAgent.onResume(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // 如果不调用该方法，那么前一个Activity的intent一直不变
        setIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);

        Logger.debug("本次关闭时间11：", "...................");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Logger.debug("本次关闭时间22：", "...................");

        // Usage time is recorded here as well as in onDestroy, so it is still written when the
        // process is killed after the state save and onDestroy never runs.
        recordUsageTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.debug("本次关闭时间33：", "...................");

        recordUsageTime();

        MyApplication.getInstance().removeActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        Logger.debug("本次关闭时间44：", "...................");
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // 如果在MainTabActivity，后退时弹出退出对话框
        Activity parentActivity = this.getParent();
        // A screen hosted inside a tab container has a parent. Inside MainTabActivity, back asks
        // before exiting; inside another TabActivityBase, it closes the whole container. If the
        // parent is of any other type, back does nothing.
        if (parentActivity != null) {
            if (parentActivity instanceof TabActivityBase) {
                if (parentActivity instanceof MainTabActivity) {
                    showExitDialog(parentActivity);
                } else {
                    parentActivity.finish();
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Builds the dialog on the given parent activity, using strings from this activity's
     * resources. The confirm button delegates to ExitConfirmDialogListener and the cancel button
     * to DialogDismissListener.
     */
    public void showExitDialog(Activity parent) {
        new AlertDialog.Builder(parent).setMessage(this.getResources().getString(R.string.exit_app_note))
                .setNeutralButton(this.getResources().getString(R.string.ok_button_text), new ExitConfirmDialogListener(this))
                .setNegativeButton(this.getResources().getString(R.string.cancel_button_text), new DialogDismissListener(this)).show();
    }

    public void showToast(String messageText) {
        Toast.makeText(this, messageText, Toast.LENGTH_SHORT).show();
    }

    /**
     * Formats time against now in the default time zone. A different year gives "yyyy-MM-dd", and
     * another day this year gives "MM-dd HH:mm". Today and at least an hour ago gives "今天 HH:mm".
     * Otherwise it gives whole minutes ago.
     */
    public static String formatRelativeTime(Date time) {
        // The empty value is never returned. Once year and month match, the last two branches
        // cover both a different day and the same day.
        String dateStr = "";

        // Year, month and day of both dates are obtained by formatting and then parsing, so the
        // comparison uses the calendar fields of the default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String sYear = format.format(time);
        int year = Integer.parseInt(sYear);

        format = new SimpleDateFormat("MM");
        String sMonth = format.format(time);
        int month = Integer.parseInt(sMonth);

        format = new SimpleDateFormat("dd");
        String sDate = format.format(time);
        int date = Integer.parseInt(sDate);

        Date nowDate = new Date();
        format = new SimpleDateFormat("yyyy");
        sYear = format.format(nowDate);
        int nyear = Integer.parseInt(sYear);

        format = new SimpleDateFormat("MM");
        sMonth = format.format(nowDate);
        int nmonth = Integer.parseInt(sMonth);

        format = new SimpleDateFormat("dd");
        sDate = format.format(nowDate);
        int ndate = Integer.parseInt(sDate);

        // A time in a different year, whether past or future, takes this branch.
        if (nyear > year || nyear < year) {
            format = new SimpleDateFormat("yyyy-MM-dd");
            dateStr = format.format(time);
        } else if (nmonth != month) {
            format = new SimpleDateFormat("MM-dd HH:mm");
            dateStr = format.format(time);
        } else if (nmonth == month && ndate != date) {
            format = new SimpleDateFormat("MM-dd HH:mm");
            dateStr = format.format(time);
        } else if (nmonth == month && ndate == date) {
            // Example: 90 minutes earlier today gives 今天 plus the clock time, while 59 minutes
            // earlier falls to the next branch.
            if (nowDate.getTime() - time.getTime() >= 60 * 60 * 1000) {
                format = new SimpleDateFormat("HH:mm");
                dateStr = "今天 " + format.format(time);
            } else if (nowDate.getTime() - time.getTime() >= 0) {
                // The cast truncates. For example, a gap of 150000 ms is 2.5 minutes and prints
                // 2分钟前.
                Integer minutes = (int) ((nowDate.getTime() - time.getTime()) / (60.0 * 1000.0));
                dateStr = minutes.toString() + "分钟前";
            } else {
                // A time later today than now is shown as zero minutes ago.
                dateStr = "0分钟前";
            }
        }

        return dateStr;
    }

    /**
     * Each call stores the current time as the program end time. When no user info is loaded, it
     * also overwrites the login-in time with the same moment.
     */
    public void recordUsageTime() {
        Logger.debug("本次关闭时间00：", "...................");

        // 记录下本次程序响应结束的时间
        SharedPreferences settings = getApplicationContext().getSharedPreferences("count.use.time", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("count.use.time.program.login.out.time", dateTimeFormat.format(new Date()));
        // commit writes synchronously before returning.
        editor.commit();

        // The second write happens only when getUserInfo() returns null. It uses a fresh editor on
        // the same preferences file.
        if (MyApplication.getInstance().getUserInfo() == null) {
            // 记录下本次程序响应开始的时间
            settings = getApplicationContext().getSharedPreferences("count.use.time", Context.MODE_PRIVATE);
            editor = settings.edit();
            editor.putString("count.use.time.login.in.time", dateTimeFormat.format(new Date()));
            editor.commit();
        }

        Logger.debug("本次关闭时间end：", "...................");
    }
}
