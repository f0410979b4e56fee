/*
 * Runs the player screen for one audio item passed in the launching Intent. On creation it binds
 * the views and attaches listener objects, then points the app-wide AudioPlayer's callback at this
 * screen. It either keeps the track already playing, when its URL matches, or starts the item from
 * a downloaded local copy or from its URL. The handler-driven ticker refreshes the time labels and
 * seek bar between onResume and onPause. A download reports the item to the service, saves the
 * file under the app's files directory and stores album and audio rows in the local database.
 * onDestroy hands the player callback back to the application's listener.
 */
package com.jalmedex.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.DbException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.model.MusicItem;
import com.jalmedex.model.download.AudioRecord2;
import com.jalmedex.model.download.DownloadAlbum;
import com.jalmedex.cache.AudioPlayer;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.DensityUtils;
import com.jalmedex.util.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONObject;

public class WeiListenPlayingActivity extends BaseActivity {

	private SeekBar playProgressBar;
	private TextView currentTimeText, totalTimeText;
	private ImageView backButton,prevButton,nextButton;
	private TextView audioName;
	ImageView coverIcon;
	ImageView repeatButton;
	ImageView downloadButton, playButton;
	ProgressBar downloadProgressBar;
	MusicItem program;
	boolean autoPlay = true;
	/**
	 * The player is shared across the whole app, so the callback set in onCreate must be undone in
	 * onDestroy.
	 */
	AudioPlayer player = MyApplication.getInstance().getPlayerController();
	Handler handler = new Handler();
	/**
	 * Posted by onResume after updateInterval milliseconds and removed in onPause, so it never
	 * runs while the screen is paused.
	 */
	private Runnable progressUpdater = new WeiListenPlaybackTicker(this);
	/**
	 * Delay in milliseconds passed to handler.postDelayed.
	 */
	int updateInterval = 1000;
	private ImageView shareButton;
	/**
	 * One static formatter serves every request from this class, giving SendTime as a zero-padded
	 * 24-hour timestamp.
	 */
	private final static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	private String programUrl;
	private TextView downloadProgressText;
	/**
	 * Derived once in onCreate from the last segment of the program URL. The download target and
	 * the existence check both use it, so a finished download is found on later visits.
	 */
	String localPath;
	File localFile;
	/**
	 * Written into the stored audio record as its file size by saveDownloadToDb.
	 */
	double audioSize;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wei_listen_playing_activity);

		// The extra must be present: loadProgramInfo and the URL handling below both call methods
		// on program directly.
		program = (MusicItem) getIntent().getSerializableExtra(
				"wei.listen.channel.program.tag");

		backButton = (ImageView) findViewById(R.id.back_button);
		coverIcon = (ImageView) findViewById(R.id.cover_icon);
		audioName = (TextView) findViewById(R.id.audio_name);
		playProgressBar = (SeekBar) findViewById(R.id.play_progress_bar);
		currentTimeText = (TextView) findViewById(R.id.current_time_text);
		totalTimeText = (TextView) findViewById(R.id.total_time_text);
		prevButton = (ImageView) findViewById(R.id.prev_button);
		nextButton = (ImageView) findViewById(R.id.next_button);
		repeatButton = (ImageView) findViewById(R.id.danqu_button);
		downloadButton = (ImageView) findViewById(R.id.download_button);
		downloadProgressBar = (ProgressBar) findViewById(R.id.gi_downloading);
		playButton = (ImageView) findViewById(R.id.play_button);
		downloadProgressText = (TextView) findViewById(R.id.download_progress_text);
		shareButton = (ImageView) findViewById(R.id.iv_share);

		backButton.setOnClickListener(new CloseClickListener(
				WeiListenPlayingActivity.this));

		playProgressBar.setOnSeekBarChangeListener(new ProgressSeekListener(
				WeiListenPlayingActivity.this));

		currentTimeText.setText("00:00");
		totalTimeText.setText("00:00");

		prevButton.setOnClickListener(new PreviousTrackClickListener(
				WeiListenPlayingActivity.this));
		// Stays disabled here unless the branch below finds that this same track is already
		// playing.
		playButton.setEnabled(false);
		playButton.setOnClickListener(new PlayPauseClickListener(
				WeiListenPlayingActivity.this));
		nextButton.setOnClickListener(new NextTrackClickListener(
				WeiListenPlayingActivity.this));
		repeatButton.setOnClickListener(new PlayModeClickListener(
				WeiListenPlayingActivity.this));

		// Set before any play call, so state changes from the shared player reach this screen.
		player.setCallback(new WeiListenPlayerStateListener(
				WeiListenPlayingActivity.this));

		// Must follow the findViewById calls, because it writes into coverIcon and audioName.
		loadProgramInfo();

		programUrl = program.getUrl();
		// Takes everything after the last slash, e.g. ".../media/a1.mp3" gives "a1.mp3". If the
		// URL has no slash, lastIndexOf returns -1 and the whole URL becomes the file name.
		String fileName = programUrl.substring(programUrl.lastIndexOf("/") + 1);
		localPath = getFilesDir() + "/" + fileName;
		localFile = new File(localPath);

		String currentUrl = null;
		if (MyApplication.getInstance().getCurrentMusic() != null) {
			currentUrl = MyApplication.getInstance().getCurrentMusic().getUrl();
		}
		// Reopening the screen for the track already playing keeps playback going, shows the pause
		// icon and spins the cover. Any other case makes this item the current music and starts it
		// from the beginning.
		if (player.isPlaying() && programUrl != null && currentUrl != null
				&& programUrl.equals(currentUrl)) {
			playButton.setEnabled(true);
			playButton.setImageResource(R.drawable.btn_whb_index_pause);
			Animation coverIconAnim = AnimationUtils.loadAnimation(
					WeiListenPlayingActivity.this, R.anim.cover_rotate);
			coverIconAnim.setInterpolator(new LinearInterpolator()); // 不停顿
			coverIcon.startAnimation(coverIconAnim); // 开始动画
		} else {
			MyApplication.getInstance().setCurrentMusic(program);
			MyApplication.getInstance().setPlaying(false);
			// A downloaded copy is preferred over streaming, and the download icon changes to show
			// the file is already on the device.
			if (localFile.exists()) {
				downloadButton.setImageResource(R.drawable.play_btn_downloads);
				player.play(localPath);
			} else {
				player.play(programUrl);
			}
		}

		downloadButton.setOnClickListener(new DownloadClickListener(
				WeiListenPlayingActivity.this));
		shareButton.setOnClickListener(new ShareClickListener(
				WeiListenPlayingActivity.this));

	}

	/**
	 * The report and the download both start asynchronously, and the download does not wait for
	 * the report's result.
	 */
	final void recordAndDownload() { // 记录下载，并且下载（异步）
		reportDownloadRecord();

		downloadProgram();
	}

	/**
	 * If building the JSON throws, for example when getUserInfo() returns null, the exception is
	 * swallowed. The object is then sent with only the fields put before the failure.
	 */
	private void reportDownloadRecord() {
		JSONObject requestParams = new JSONObject();
		try {
			requestParams.put("RequestType", "D08");
			requestParams.put("UUID", UUID.randomUUID()
					.toString());
			requestParams.put("SendTime",
					dateFormat.format(new Date()));
			requestParams.put("UserID", MyApplication
					.getInstance().getUserInfo().getUserId());
			requestParams.put("ProgramID", program.getAudioId());
			requestParams.put("ProgramName", program.getAudioName());
			requestParams.put("ProgramURL", program.getUrl());
			requestParams.put("ProgramPIC", program.getPicUrl());
			requestParams.put("ProgramSize", program.getSize());
		} catch (Exception e) {
			// Do nothing
		}

		// The task receives two strings: the service endpoint and the serialized JSON body. The
		// reply goes to MapResultCallback.
		String[] params = new String[] {
				"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				requestParams.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new MapResultCallback(WeiListenPlayingActivity.this));
		task.execute(params);
	}

	private void downloadProgram() {
		HttpUtils finalHttp = new HttpUtils();
		// The xUtils arguments are autoResume true and autoRename false. A partial file is
		// continued, and the result is written exactly to localPath, which onCreate checks.
		finalHttp.download(programUrl, localPath, true, false,
				new DownloadProgressCallback(
						WeiListenPlayingActivity.this));
	}

	/**
	 * The album row is written with saveOrUpdate, so downloading several items from one program
	 * keeps a single album keyed by program id. The audio row is a plain save.
	 */
	final void saveDownloadToDb() {
		Logger.debug("WeiListenPlayingActivity",
				"###保存下载数据到数据库：栏目id：" + program.getProgramId() + ",栏目名字："
						+ program.getProgramName() + ",栏目图片："
						+ program.getProgramPic() + ",音频id："
						+ program.getAudioId() + ",音频大小：" + audioSize);

		try {
			DbUtils db = DbUtils
					.create(WeiListenPlayingActivity.this);

			DownloadAlbum album = new DownloadAlbum();
			album.setId(program.getProgramId());
			album.setName(program.getProgramName());
			album.setPic(program.getProgramPic());
			db.saveOrUpdate(album);

			AudioRecord2 audioRecord = new AudioRecord2();
			audioRecord.setAudioId(program.getAudioId());
			audioRecord.setAlbumId(program.getProgramId());
			audioRecord.setAudioName(program.getAudioName());
			audioRecord.setSize(program.getSize());
			audioRecord.setUrl(program.getUrl());
			audioRecord.setFileSize(audioSize);
			audioRecord.setLocalPath(localPath);

			db.save(audioRecord);
		} catch (DbException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Converts milliseconds to whole seconds, then to mm:ss. A 185000 ms duration gives 185 s, 3
	 * min and "03:05". With a position of 37 s, progress is 37/185*100 = 20.
	 */
	final void updateProgress() {
		int totalTime = player.getDuration() / 1000;// 音频的长度，单位为秒
		int currentTime = player.getCurrentPosition() / 1000;// 当前播放位置

		int currentM = currentTime / 60;
		int totalM = totalTime / 60;
		String currentTimeStr = String.format("%02d:%02d", currentM,
				(currentTime - (currentM * 60)));
		currentTimeText.setText(currentTimeStr);
		String totalTimeStr = String.format("%02d:%02d", totalM,
				(totalTime - (totalM * 60)));
		totalTimeText.setText(totalTimeStr);

		// When the duration is under one second, totalTime is 0. The float division then gives
		// NaN, which casts to 0, or Infinity, which casts to Integer.MAX_VALUE.
		playProgressBar
				.setProgress((int) (((float) currentTime / totalTime) * 100.0));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Removing first keeps repeated resumes from queuing a second copy of the ticker.
		handler.removeCallbacks(progressUpdater);
		handler.postDelayed(progressUpdater, updateInterval);
		downloadProgressBar.setVisibility(View.GONE);
	}

	@Override
	public void onPause() {
		super.onPause();
		handler.removeCallbacks(progressUpdater);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Gives the shared player back its application-level listener, so events stop going to
		// this destroyed activity.
		player.setCallback(MyApplication.getInstance().getPlayerListener());
	}

	final void loadProgramInfo() {
		String picUrl = program.getPicUrl();
		if (picUrl == null) {
			coverIcon.setImageResource(R.color.empty_image);
		} else {
			// The corner radius is half of 121 dp converted to pixels, e.g. 242 px at density 2
			// gives 121. This rounds a 121 dp cover into a circle.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.bitmapConfig(Bitmap.Config.ARGB_8888)
					.displayer(new RoundedBitmapDisplayer(DensityUtils.dpToPx(
							WeiListenPlayingActivity.this, 121.0F) / 2)).build();
			ImageLoader.getInstance().displayImage(picUrl, coverIcon, options);
		}

		String audio = program.getAudioName();
		if (audio == null) {
			audioName.setText("");
		} else {
			audioName.setText(audio);
		}
		// Runs on every load, after the local fields are shown, so the screen has content before
		// the reply arrives.
		requestProgramDetail();
	}

	/**
	 * Sends the item's audio id as ProgramID. MapResponseCallback handles the reply.
	 */
	private void requestProgramDetail() {
		JSONObject requestParams = new JSONObject();
		try {
			requestParams.put("RequestType", "D07");
			requestParams.put("UUID", UUID.randomUUID()
					.toString());
			requestParams.put("SendTime",
					dateFormat.format(new Date()));
			requestParams.put("UserID", MyApplication
					.getInstance().getUserInfo().getUserId());
			requestParams.put("ProgramID", program.getAudioId());
		} catch (Exception e) {
			// Do nothing
		}

		String[] params = new String[] {
				"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				requestParams.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new MapResponseCallback(
				WeiListenPlayingActivity.this));
		task.execute(params);
	}

}
