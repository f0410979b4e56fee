/*
 * Records microphone audio in pausable segments over a loaded picture, then joins the segments and
 * encodes them to MP3 before opening the publish screen. startRecording creates a fresh
 * AudioRecord, raw file and writer thread for each segment, plus a one-second timer whose messages
 * go to timerHandler. Pause, stop and finish release the recorder and call saveSegment, which
 * appends a Segment and adds its seconds to totalSeconds. finishRecording collects the segment
 * paths for MergeAudioTask, which shows a saving dialog, concatenates the files, encodes them and,
 * on success, starts PublishWeiPaintBookActivity. onDestroy deletes the listed segment, merged and
 * MP3 files.
 */
package com.jalmedex.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.controls.RecordProgressBar;
import com.jalmedex.model.PaintLookData;
import com.jalmedex.cache.AudioPlayer;
import com.pocketdigi.utils.FLameUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

//描画全手上话筒后录音发布画页面
public class WeiPaintPublishRecordActivity extends BaseActivity
{
	// 传入的描画的图片数据
	public static final String EXTRA_PIC_DATA = "wei.paint.look.pic.data.tag";
	/**
	 * Dialog id shared by showDialog and removeDialog in MergeAudioTask and by onCreateDialog.
	 */
	private static final int DIALOG_SAVING = 0;

	// 图片数据
	private PaintLookData picData = null;

	// 先取得应用实例
	{
		// Instance initializers and field initializers run in textual order, so this runs before
		// playerController below is assigned.
		MyApplication.getInstance();
	}
	
    //每次本界面播放音乐前暂停外面可能正在播放的音乐
    private AudioPlayer playerController = MyApplication.getPlayerController();
	
	// 屏幕宽度
	int screenWidth = 0;
	private ImageView backButton;
	private ImageView picImage;
	private TextView moreText;
	View minView;
	RecordProgressBar progressBar;
	ImageView deleteImage;
	private ImageView recordImage;
	ImageView okImage;
	List<Segment> segments;
	private List<String> segmentPaths;
	
	private final int maxRecordCount = 50;
	private final float minSegmentSeconds = 5;
	// 最大60秒
	private final float maxDurationSeconds = 60;
	
	//当前录音的状态
	// 初始状态
	private final int STATE_IDLE = 0;
	// 录音中
	private final int STATE_RECORDING = 1;
	// 已暂停
	private final int STATE_PAUSED = 2;

	/**
	 * Used both for capture and for the MP3 encoder, so the raw PCM is encoded at the rate it was
	 * recorded.
	 */
	private static final int SAMPLE_RATE = 44100;
	
	// 当前段已经录制的秒数
	float segmentSeconds = 0;
	// 总共已录制的秒数
	float totalSeconds = 0;

	/**
	 * Path of the segment being recorded, replaced by createRawFile on every start; saveSegment
	 * copies it into the new Segment.
	 */
	private String rawFilePath = null;
	/**
	 * Set by createMergeFile; onDestroy deletes the file only when this is non-null.
	 */
	private String mergedFilePath = null;
	
	/**
	 * Passed to the publish screen on success, yet still deleted in onDestroy.
	 */
	private String mp3FilePath = null;

	// 录音进度条Handler
	Handler progressHandler = new Handler();
	// 录音进度条Runnable
	Runnable progressUpdater = new RecordProgressRunnable(this);

	TextView recordTimeText;

	AudioRecord recorder;

	/**
	 * Besides driving the writer thread, this tells pause and finish whether a live recorder still
	 * needs stopping.
	 */
	boolean isRecording = false;

	/**
	 * Allocated by initRecorder with as many shorts as the minimum buffer size returned, and
	 * replaced on every segment.
	 */
	short[] audioBuffer;
	
	private Timer recordTimer;
	RecordTimerTask timerTask;

	Handler timerHandler = new RecordTimerHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// 标题栏不显示
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// Must follow requestWindowFeature, since window features cannot be requested once content
		// is set.
		setContentView(R.layout.wei_paint_publish_record_activity);

		// 使用对话框主题
		setTheme(android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// 获取屏幕宽度
		screenWidth = dm.widthPixels;

		// 该Activity是通过Intent启动的,Activity可以通过getIntent()获得启动它的Intent,
		// 该Intent携带的数据可以通过getXxExtra(key)方法获得。
		picData = (PaintLookData)this.getIntent().getSerializableExtra(EXTRA_PIC_DATA);

		// 返回按钮
		backButton = (ImageView)this.findViewById(R.id.back_button);
		// 图像
		picImage = (ImageView)this.findViewById(R.id.pic_image);
		minView = this.findViewById(R.id.min_view);
		// 显示录音进度条
		progressBar = (RecordProgressBar)this.findViewById(R.id.record_progress_bar);

		// 删除按钮
		deleteImage = (ImageView)this.findViewById(R.id.delete_image);

		// 录音按钮
		recordImage = (ImageView)this.findViewById(R.id.record_image);
		// 完成按钮
		okImage = (ImageView)this.findViewById(R.id.ok_image);
		// 描摹更多按钮
		moreText = (TextView)this.findViewById(R.id.tv_more);
		
		// 录音时间
		recordTimeText = (TextView)this.findViewById(R.id.tv_record_time);
		
		// 描摹更多按钮
		moreText.setOnClickListener(new RecordDiscardClickListener(this));
		
		// 返回按钮
		backButton.setOnClickListener(new RecordDiscardDialogClickListener(this));
		
		String picUrl = null;
		if (picData != null) {
			picUrl = picData.getPicUrl();
		}

		// A null picData, a null URL or an empty URL all fall through to the placeholder color.
		if (picUrl != null && !picUrl.equals("")) {
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.cacheInMemory(true).cacheOnDisk(true)
		            .bitmapConfig(Bitmap.Config.ARGB_8888)
					.build();
			// 加载图片
			ImageLoader.getInstance().displayImage(picUrl, picImage, options);
		} else {
			picImage.setImageResource(R.color.empty_image);
		}

		// 等画面完全显示后再执行
		this.minView.post(new RecordProgressMarginRunnable(this));

		// 删除按钮
		deleteImage.setOnClickListener(new RecordToggleClickListener(this));

		// 开始、暂停按钮
		recordImage.setOnClickListener(new RecordStartStopClickListener(this));

		// 完成按钮
		okImage.setOnClickListener(new RecordCancelClickListener(this));

		// 录音段
		segments = new ArrayList<Segment>();

		// The delete button's tag holds the record state.
		// finishRecording casts the tag to Integer, so it must always hold one.
		deleteImage.setTag(STATE_PAUSED);
		// Both stay disabled until a first recording; startRecording enables the delete button.
		deleteImage.setEnabled(false);
		okImage.setEnabled(false);
	}
	
	// 开始录音
	final void startRecording() {

		// 每秒触发一次计时
		recordTimer = new Timer(true);
		timerTask = new RecordTimerTask();
		// Zero delay, so the first tick fires at once and then every 1000 ms.
		recordTimer.scheduleAtFixedRate(timerTask, 0, 1000);

		this.initRecorder();

		// The recorder must exist before capture starts below, and this sets rawFilePath, which
		// the writer thread's File is built from.
		this.createRawFile();

		// Capture starts before the writer thread so its reads get data; isRecording is set before
		// the thread starts, which loops while it holds.
		recorder.startRecording();
		isRecording = true;
		this.startWriteThread(new File(rawFilePath));

		// Each segment counts from zero; totalSeconds holds only what saveSegment has already
		// added.
		segmentSeconds = 0;

		// Removing first leaves at most one updater chain pending if recording starts again.
		progressHandler.removeCallbacks(progressUpdater);
		// 50毫秒后刷新进度条
		progressHandler.postDelayed(progressUpdater, 50);
		progressBar.startProgress();

		this.deleteImage.setTag(STATE_RECORDING);
		this.deleteImage.setEnabled(true);
		// 显示正在录音图标
		this.recordImage.setImageResource(R.drawable.shot_btn_recoder_ing_button_item);
	}

	// 停止录音
	final void stopRecording() {
		// 停止计时器
		if (timerTask != null) {
			// Null check covers a stop before any start; the recorder is checked the same way
			// below.
			timerTask.cancel();
		}
		
		if (isRecording) {
			isRecording = false;
		}

		if (recorder != null) {
			recorder.stop();
			recorder.release();
		}

		progressHandler.removeCallbacks(progressUpdater);
		// 显示正常录音图标
		this.recordImage.setImageResource(R.drawable.shot_btn_recoder_button_item);
		
		this.saveSegment();
	}

	// 暂停录音
	final void pauseRecording() {
		// The guard makes a second call a no-op, so onDestroy can call this after a stop or finish
		// without touching a released recorder.
		if (isRecording) {
			timerTask.cancel();
			recorder.stop();
			isRecording = false;
			recorder.release();

			progressHandler.removeCallbacks(progressUpdater);
			// 显示正常录音图标
			this.recordImage.setImageResource(R.drawable.shot_btn_recoder_button_item);
			
			this.saveSegment();
		}
	}

	// 保存本段录音记录
	final void saveSegment() {

		// Example: with 50 s kept and a 12 s segment, totalSeconds becomes 62, which is at least
		// 60, so finishRecording runs.
		this.totalSeconds += this.segmentSeconds;
		Segment segment = new Segment();
		segment.duration = this.segmentSeconds;
		segment.filePath = rawFilePath;
		segments.add(segment);

		// Reset so the timer's sum of totalSeconds and segmentSeconds does not count this segment
		// twice.
		segmentSeconds = 0;

		// 达到最大时长，保存
		if (totalSeconds >= maxDurationSeconds) {
			this.finishRecording();
		}
	}

	// 录音完成
	final void finishRecording() {
		// The cast needs the tag to hold an Integer; an idle state is switched to recording and
		// the last progress piece restyled.
		if (((Integer) deleteImage.getTag()).intValue() == STATE_IDLE) {
			deleteImage.setTag(STATE_RECORDING);
			
			// 当前录音进度条段半透明
			progressBar.setLastProgressToStyle(0);
		}

		if (isRecording) {
			recorder.stop();
			isRecording = false;
			recorder.release();
			
			progressHandler.removeCallbacks(progressUpdater);

			this.saveSegment();
		}
		
		// Rebuilt from segments in recording order; MergeAudioTask reads this field rather than
		// its own parameters.
		segmentPaths = new ArrayList<String>();
		
		for(Segment segment : segments){
			segmentPaths.add(segment.filePath);
		}
		
		// The empty array is ignored, since mergeInBackground uses segmentPaths.
		new MergeAudioTask().execute(new String[0]);
	}

	/**
	 * A new recorder is needed for every segment because pause, stop and finish release the
	 * previous one.
	 */
	private void initRecorder() {
		//44100是目前的标准采样率，但它不能保证在所有设备上都可用。
		int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		audioBuffer = new short[bufferSize];

		recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
	}

	/**
	 * Files go under external storage in jalmedex/record; a failure to create the file is
	 * swallowed.
	 */
	private void createRawFile() {
		// Names have millisecond resolution, so segments started within one second get their own
		// paths.
		String fileName = new StringBuilder(Environment
				.getExternalStorageDirectory().getPath())
				.append("/jalmedex/record/")
				.append(new SimpleDateFormat("yyyyMMddHHmmssSSS").format(new Date()))
				.append(".raw").toString();
		this.rawFilePath = fileName;

		File audioFile = new File(this.rawFilePath);
		try {
			audioFile.createNewFile();
		} catch (Exception e) {
			
		}
	}

	/**
	 * One writer thread per segment, each writing to that segment's own file.
	 */
	private void startWriteThread(final File audioFile) {
		Thread writeThread = new Thread(new AudioWriteRunnable(this, audioFile));
		writeThread.start();
	}

	// 删除录音
	private void deleteSegments() {
		// Only deletes files; the segments list and totalSeconds are left as they are.
		for (Segment segment : segments) {
			File file = new File(segment.filePath);
			if (file != null && file.exists()) {
				file.delete();
			}
		}
	}
	
	// 删除上一段
	final void deleteLastSegment() {
		// An empty list is a no-op, so repeated deletes past the first segment do nothing.
		if (segments.size() == 0) {
			return;
		}
		Segment segment = segments.get(segments.size() - 1);
		String filePath = segment.filePath;
		float duration = segment.duration;
		// Example: segments of 10 s and 7 s give 17 s; removing the last leaves 10 s.
		segments.remove(segments.size() - 1);
		// 结束这段录音过后的总秒数
		totalSeconds -= duration;
		
		File file = new File(filePath);
		if (file != null && file.exists()) {
			file.delete();
		}
	}
	
	public void onResume() {
		super.onResume();
		// 暂停其他可能在播放的音乐
		this.playerController.stop();
	}
	
	/**
	 * Returns false if any segment cannot be opened or read; otherwise returns the MP3 conversion
	 * result.
	 */
	private Boolean mergeSegments(List<String> segmentPaths) {
		
		// 创建合并之后的临时合并文件
		createMergeFile();
		File mergeFile = new File(this.mergedFilePath);
		FileOutputStream mergeOutStream = null;
		try {
			mergeOutStream = new FileOutputStream(mergeFile);
			for (String segmentPath : segmentPaths) {
				File segmentFile = new File(segmentPath);
				FileInputStream fileInStream = new FileInputStream(segmentFile);
				// The buffer is sized to what the stream reports as available, so a segment file
				// is normally copied in a single read.
				byte[] segmentBuffer = new byte[fileInStream.available()];
				final int len = segmentBuffer.length;
				while (fileInStream.read(segmentBuffer) > 0) {
					mergeOutStream.write(segmentBuffer, 0, len);
				}
				// Flushed after each segment so its bytes reach the merged file before the next is
				// appended.
				mergeOutStream.flush();
				fileInStream.close();
			}
		} catch (Exception e) {
			// A missing or unreadable segment: nothing is converted or published.
			return false;
		} finally {
			// 关闭流
			if (mergeOutStream != null) {
				try {
					mergeOutStream.close();
				} catch (Exception e) {
					
				}
			}
		}
		
		// Runs after the finally block has closed the merged stream, so the encoder reads a
		// complete file.
		return this.convertToMp3();
	}
	
	/**
	 * Name has only second resolution plus a fixed suffix; mergedFilePath points at it from here
	 * on.
	 */
	private void createMergeFile() {
		String fileName = new StringBuilder(Environment
				.getExternalStorageDirectory().getPath())
				.append("/jalmedex/record/")
				.append(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()))
				.append("merge.temp.raw").toString();
		this.mergedFilePath = fileName;

		File mergeFile = new File(this.mergedFilePath);
		try {
			mergeFile.createNewFile();
		} catch (Exception e) {
			
		}
	}
	
	private void createMp3File() {
		String fileName = new StringBuilder(Environment
				.getExternalStorageDirectory().getPath())
				.append("/jalmedex/record/")
				.append(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()))
				.append("convert.mp3").toString();
		this.mp3FilePath = fileName;

		File mp3File = new File(this.mp3FilePath);
		try {
			mp3File.createNewFile();
		} catch (Exception e) {
		}
	}
	
	private Boolean convertToMp3() {

		// 创建转换后的mp3文件
		this.createMp3File();

		// The encoder gets the same SAMPLE_RATE as the capture and reads mergedFilePath into
		// mp3FilePath.
		FLameUtils flameUtils = new FLameUtils(1, SAMPLE_RATE, 128);
		return flameUtils.raw2mp3(mergedFilePath, mp3FilePath);
	}
	
	public void onPause() {
		super.onPause();
	}
	
	public void onDestroy() {
		super.onDestroy();
		// A recording in progress is stopped first, so its segment is deleted with the others.
		this.pauseRecording();
		this.deleteSegments();
		if (mergedFilePath != null) {
			File file = new File(mergedFilePath);
			if (file != null && file.exists()) {
				file.delete();
			}
		}
		
		if (mp3FilePath != null) {
			File file = new File(mp3FilePath);
			if (file != null && file.exists()) {
				file.delete();
			}
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		// A fresh non-cancelable dialog per id; only DIALOG_SAVING gets a message, other ids show
		// none.
		ProgressDialog dialog = new ProgressDialog(this);
		// 点击对话框之外的部分，对话框不消失
		dialog.setCancelable(false);
		switch (id) {
		case DIALOG_SAVING:
			dialog.setMessage("保存中...");
			break;
		default:
			break;
		}
		return dialog;
	}
	
	/**
	 * One recorded piece: its raw file and the seconds counted for it, used for merging, undo and
	 * totals.
	 */
	private class Segment {
		
		// 文件路径
		public String filePath;
		
		//长度（秒）
		public float duration;
	}
	
    // 每秒发送一次计时消息
    class RecordTimerTask extends TimerTask {
    	 public void run() { 
            // Example: 50 s kept plus 10 s in the current segment reach 60, so what becomes 2.
            Message message = new Message(); 
            // Runs on the timer thread; what 2 is sent once the kept recording reaches 60 s,
            // otherwise 1.
            if (totalSeconds + segmentSeconds >= maxDurationSeconds) {
            	message.what = 2;
            } else {
            	message.what = 1;
            }
            timerHandler.sendMessage(message); 
         } 
    }
	
	// 合并各段录音并转换为mp3，完成后进入发布页面
	public class MergeAudioTask extends AsyncTask {
		
		// 运行主线程中，在后台线程运行前被调用
		@Override
		protected void onPreExecute() {
			showDialog(DIALOG_SAVING);
		}
		
		// 运行在工作线程中，合并录音并转换
		@Override
		protected Object doInBackground(Object... params) {
			return this.mergeInBackground((String[]) params);
		}
		
		// 运行在主线程中，在doInBackground 执行后被调用。
		@Override
		protected void onPostExecute(Object result) {
			this.onMergeResult((Boolean) result);
		}
		
		protected Boolean mergeInBackground(String... params) {
			return mergeSegments(segmentPaths);
		}
		
		protected void onMergeResult(Boolean result) {
			
			// The dialog is removed either way; on false the user stays here with no message.
			removeDialog(DIALOG_SAVING);
			
			if (result) {
				Intent intent = new Intent(WeiPaintPublishRecordActivity.this, PublishWeiPaintBookActivity.class);
				// Same key string as EXTRA_PIC_DATA, so the publish screen can read the picture
				// data with that constant.
				intent.putExtra("wei.paint.look.pic.data.tag", picData);
				intent.putExtra("record.audio.path.tag", mp3FilePath);
				startActivity(intent);
			}
		}
	}
}
