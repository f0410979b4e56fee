/*
 * Records a story in segments, lets the user cut the take on a waveform, and publishes it. Record
 * mode has startRecording and stopRecording pause the AudioRecorder and count segments. Edit mode
 * (refreshEditState) loads the merged take into a SoundFileLoader and a MediaPlayer on two
 * threads, and onLoadComplete hands the sound to the waveform. Selection playback polls the player
 * every 50 ms. Saving runs showSaveForm, then SaveRecordingTask, then ActivityMessageHandler; a
 * cut goes through onWorkProgress, and onWorkComplete uploads the file with the form's details.
 * Success and error counts kept in the activity preferences decide when to ask about reporting to
 * a server.
 */
package com.jalmedex.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.controls.WaveformView;
import com.jalmedex.fragment.audio.SoundFileLoader;
import com.jalmedex.model.UserInfo;
import com.jalmedex.net.task.HttpUtil;
import com.jalmedex.util.AudioRecorder;
import com.jalmedex.util.Logger;
import com.jalmedex.util.QiniuUploader;

import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Recording studio: records a story in segments, plays the take back, cuts it on a waveform (edit
 * mode) and publishes it with the child's details through the upload flow.
 * Positions on the waveform (startTime, endTime, offset) are pixels at its current zoom.
 */
public class WeiListenRecordingStudioSoundEditActivity extends BaseActivity {
	/** Work name that stands for the take as recorded, without a cut. */
	static final String DEFAULT_WORK_NAME = "recording-all";
	/** Request type of a published studio work, carried in the upload's callback body. */
	static final String PUBLISH_REQUEST_TYPE = "T04";
	private static final String TAG = "RecordingStudio";
	/**
	 * Formats the SendTime parameter of each publish request, in the device's default locale.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	// record mode
	AudioRecorder recorder;
	/**
	 * Preview player of the take in record mode; recording stops it, and edit mode and the save
	 * form pause it.
	 */
	RecordPlayer recordPlayer;
	/**
	 * True only between startRecording and stopRecording; the record button, cut button, save form
	 * and onDestroy all branch on it.
	 */
	boolean isRecording;
	/**
	 * Sent as arg1 of the save message to ActivityMessageHandler.
	 */
	int recordingSeconds;
	/**
	 * Counts finished segments: exactly one increment per stopRecording that actually stopped.
	 */
	int recordingIndex;
	boolean playingRecording;
	/**
	 * Whether editLayout is visible decides what the back button does and whether the save form
	 * cuts first.
	 */
	View editLayout, recordLayout, saveLayout, previewLayout;
	ImageView cutButton, recordButton, completeButton, recordPlayButton, rippleImage, backButton;
	TextView recordingTimeText;

	// messages (PublishResultHandler) and posts from the worker threads
	Handler handler = new PublishResultHandler(this);
	/**
	 * Only runs timeDisplayRunnable, which is first posted 100 ms after edit mode opens and is
	 * removed when editing ends or the activity is destroyed.
	 */
	Handler timerHandler = new Handler();
	Runnable timeDisplayRunnable = new TimeDisplayRunnable(this);
	/**
	 * Posted on handler every 50 ms while the selection plays, to move the play line.
	 */
	Runnable refreshRunnable = new RefreshRunnable(this);

	// edit mode
	File inputFile;
	/**
	 * Set to null before each load, so a finished load can be told apart from a stale one.
	 */
	SoundFileLoader soundFile;
	SharedPreferences preferences;
	/**
	 * Shared by the loading, saving and publishing dialogs; onWorkComplete dismisses whichever is
	 * showing before opening the next.
	 */
	ProgressDialog progressDialog;
	long lastProgressTime;
	/**
	 * Set true at the start of each load and false when the user cancels the loading dialog.
	 */
	boolean keepLoading;
	MediaPlayer mediaPlayer;
	boolean playing;
	/**
	 * Added to the player's position in refreshDisplay; reset to 0 each time playback starts.
	 */
	int playOffset;
	/**
	 * Selection bounds in milliseconds, taken from startTime and endTime at the moment playback
	 * starts; refreshDisplay stops playback once the position reaches maxPosition.
	 */
	int minPosition, maxPosition;
	WaveformView waveform;
	View focusHolder;
	TextView errorText;
	ImageView playButton, rewindButton, forwardButton, zoomInButton, zoomOutButton;
	/**
	 * Whether the start and end handles are shown; refreshDisplay hides them by setting their
	 * alpha to 0.
	 */
	boolean rewindEnabled, forwardEnabled;
	/**
	 * Selection bounds in waveform pixels, not time; refreshDisplay clamps them to 0 <= startTime
	 * <= endTime <= maxPos.
	 */
	int startTime, endTime;
	int lastStartShown = -1, lastEndShown = -1;
	EditText startInput, endInput;
	int pixelsPerSecond;
	/**
	 * offset is the pixel shown at the waveform's left edge; refreshDisplay clamps it to between 0
	 * and maxPos minus the view width.
	 */
	int offset, savedOffset, scrollOffset;

	// save and publish
	boolean saveMode;
	/**
	 * Keeps a second save form from opening; it is set when the form shows and cleared by its
	 * cancel button and by SaveRecordingTask.
	 */
	boolean dialogActive;
	boolean hasPendingEdit;
	/**
	 * Sent as the AudioLength parameter of the publish request.
	 */
	int audioLength;
	AlertDialog saveForm;
	/**
	 * Merged take path from SaveRecordingTask; it is the file published when the work name is
	 * DEFAULT_WORK_NAME.
	 */
	String takePath;

	/**
	 * The back button and the back key pick one of these two, according to which mode is visible.
	 */
	private final View.OnClickListener exitEditListener = new ExitEditClickListener(this);
	private final View.OnClickListener exitRecordingListener = new ExitRecordingClickListener(this);

	/** One tick per second while recording, counted by PublishResultHandler (what 1). */
	private final Runnable recordTicker = new Runnable() {
		@Override
		public void run() {
			// Each tick reschedules itself, so ticks continue once a second until stopRecording
			// removes the callback.
			handler.sendEmptyMessage(1);
			handler.postDelayed(this, 1000);
		}
	};

	/** Scales the ripple with the microphone level while recording. */
	private final Runnable levelAnimator = new Runnable() {
		@Override
		public void run() {
			// The amplitude is capped at 10, so the scale stays between 1 and 2: an amplitude of 4
			// gives 1.4, and 25 gives 2.0.
			float scale = 1f + (float) Math.min(recorder.getSmoothedAmplitude(), 10.0) / 10f;
			rippleImage.setScaleX(scale);
			rippleImage.setScaleY(scale);
			handler.postDelayed(this, 100);
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.wei_listen_recording_studio_activity);

		recorder = new AudioRecorder(this);
		recordPlayer = new RecordPlayer(this);

		backButton = (ImageView) findViewById(R.id.back_button);
		cutButton = (ImageView) findViewById(R.id.tv_sound_edit_key);
		recordButton = (ImageView) findViewById(R.id.tv_record_key);
		completeButton = (ImageView) findViewById(R.id.tv_stopPlay_key);
		editLayout = findViewById(R.id.studio_edit);
		recordLayout = findViewById(R.id.studio_record);
		previewLayout = findViewById(R.id.ll_recordTime);
		saveLayout = findViewById(R.id.ll_editTime);
		rippleImage = (ImageView) findViewById(R.id.iv_ripple);
		recordPlayButton = (ImageView) findViewById(R.id.record_play);
		recordingTimeText = (TextView) findViewById(R.id.tv_record_time);

		focusHolder = findViewById(R.id.bkgnd);
		waveform = (WaveformView) findViewById(R.id.waveform);
		rewindButton = (ImageView) findViewById(R.id.startmarker);
		forwardButton = (ImageView) findViewById(R.id.endmarker);
		errorText = (TextView) findViewById(R.id.info);
		playButton = (ImageView) findViewById(R.id.play);
		zoomInButton = (ImageView) findViewById(R.id.zoom_in);
		zoomOutButton = (ImageView) findViewById(R.id.zoom_out);
		startInput = (EditText) findViewById(R.id.starttext);
		endInput = (EditText) findViewById(R.id.endtext);

		View.OnClickListener backListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (editLayout.getVisibility() == View.VISIBLE) {
					exitEditListener.onClick(v);
				} else {
					exitRecordingListener.onClick(v);
				}
			}
		};
		backButton.setOnClickListener(backListener);
		findViewById(R.id.iv_help).setOnClickListener(new RecordingGuideClickListener(this));
		recordButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While recording this sends message 2; otherwise it sends message 0 with "record"
				// set true in its data.
				Message msg = handler.obtainMessage(isRecording ? 2 : 0);
				if (!isRecording) {
					msg.getData().putBoolean("record", true);
				}
				handler.sendMessage(msg);
			}
		});
		cutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ending the open segment first means the merged take that edit mode loads
				// includes it.
				if (isRecording) {
					stopRecording();
				}
				// obtainMessage() gives what 0, so this message differs from the record message
				// only by its "edit" flag.
				Message msg = handler.obtainMessage();
				msg.getData().putBoolean("edit", true);
				handler.sendMessage(msg);
			}
		});
		completeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSaveForm();
			}
		});
		findViewById(R.id.tv_play_key).setOnClickListener(new RecordingPlayClickListener(this));
		recordPlayButton.setOnClickListener(new RecordingPlayToggleListener(this));

		editLayout.setOnClickListener(new EmptyClickListener(this));
		rewindButton.setOnClickListener(new SelectStartClickListener(this));
		playButton.setOnClickListener(new PlayButtonClickListener(this));
		findViewById(R.id.rew).setOnClickListener(new RewindClickListener(this));
		findViewById(R.id.ffwd).setOnClickListener(new ForwardClickListener(this));
		zoomInButton.setOnClickListener(new ZoomInClickListener(this));
		zoomOutButton.setOnClickListener(new ZoomOutClickListener(this));
		findViewById(R.id.mark_start).setOnClickListener(new SeekClickListener(this));
		findViewById(R.id.mark_end).setOnClickListener(new RecordingSeekClickListener(this));
		startInput.addTextChangedListener(new TimeInputWatcher(this));
		endInput.addTextChangedListener(new TimeInputWatcher(this));

		// Cut and complete stay disabled until stopRecording has closed the first segment.
		cutButton.setEnabled(false);
		completeButton.setEnabled(false);
	}

	@Override
	public void onBackPressed() {
		// The back key takes the same path as the on-screen back button.
		backButton.performClick();
	}

	@Override
	public void onDestroy() {
		// Dropping everything queued on handler stops the record ticks, the level animation, the
		// playback refresh and any pending messages after destroy.
		handler.removeCallbacksAndMessages(null);
		timerHandler.removeCallbacks(timeDisplayRunnable);
		if (isRecording) {
			recorder.pauseRecording();
			isRecording = false;
		}
		recordPlayer.stopPlayback();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	// ---- record mode ----

	void startRecording() {
		// Preview playback is stopped and its button reset before a new segment begins.
		recordPlayer.stopPlayback();
		playingRecording = false;
		recordPlayButton.setImageResource(R.drawable.recording_studio_ben_play_allow);
		recorder.startRecording();
		isRecording = true;
		recordButton.setImageResource(R.drawable.recording_studio_ben_record_stop);
		// The first tick comes after one full second; the ripple animation starts at once.
		handler.postDelayed(recordTicker, 1000);
		handler.post(levelAnimator);
	}

	/** Ends the current segment; the take grows by it. */
	void stopRecording() {
		// A repeated call does nothing, so recordingIndex and the buttons change only once per
		// segment.
		if (!isRecording) {
			return;
		}
		handler.removeCallbacks(recordTicker);
		handler.removeCallbacks(levelAnimator);
		recorder.pauseRecording();
		isRecording = false;
		recordingIndex++;
		recordButton.setImageResource(R.drawable.recording_studio_ben_record_begin);
		rippleImage.setScaleX(1f);
		rippleImage.setScaleY(1f);
		cutButton.setEnabled(true);
		cutButton.setImageResource(R.drawable.recording_studio_ben_cut_allow);
		completeButton.setEnabled(true);
		completeButton.setImageResource(R.drawable.recording_studio_ben_complete_allow);
	}

	// ---- edit mode ----

	/** Edit mode has just been shown: loads the take into the waveform and the player. */
	void refreshEditState() {
		recordPlayer.pausePlayback();
		playingRecording = false;
		recordPlayButton.setImageResource(R.drawable.recording_studio_ben_play_allow);
		// The previous player is released and cleared so none outlives a reload.
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		soundFile = null;
		// inputFile is also the base for the cut file's name in onWorkProgress.
		inputFile = new File(recorder.getMergedPath());

		keepLoading = true;
		lastProgressTime = System.currentTimeMillis();
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setTitle(R.string.progress_dialog_loading);
		progressDialog.setCancelable(true);
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				keepLoading = false;
			}
		});
		progressDialog.show();

		// The two loads run in parallel and may finish in either order; PlaySelectionTask does
		// nothing until both the player and the waveform are ready.
		new SoundFileLoadThread(this, new ProgressSeekUpdater(this)).start();
		new MediaPlayerLoadThread(this).start();

		timerHandler.removeCallbacks(timeDisplayRunnable);
		timerHandler.postDelayed(timeDisplayRunnable, 100);
	}

	/** Leaves edit mode without asking and shows the record panels again. */
	void cancelEditing() {
		// Stopping playback first also removes the 50 ms refresh posts.
		stopPlayback();
		timerHandler.removeCallbacks(timeDisplayRunnable);
		editLayout.setVisibility(View.GONE);
		recordLayout.setVisibility(View.VISIBLE);
		saveLayout.setVisibility(View.GONE);
		previewLayout.setVisibility(View.VISIBLE);
		cutButton.setEnabled(true);
		cutButton.setImageResource(R.drawable.recording_studio_ben_cut_allow);
	}

	void onLoadComplete() {
		waveform.setSoundFile(soundFile);
		// setSoundFile selects the whole sound, so the markers start at the sound's two ends.
		startTime = waveform.getStart();
		endTime = waveform.getEnd();
		offset = 0;
		scrollOffset = 0;
		lastStartShown = -1;
		lastEndShown = -1;
		// Shows the total length in seconds, taken as maxPos at the fitted zoom.
		errorText.setText(formatTime(waveform.maxPos()) + " s");
		updateZoom();
		handler.post(new ZoomRunnable(this, waveform.getZoomLevel()));
	}

	/** Starts playing the selection. */
	class PlaySelectionTask extends AsyncTask<String, Void, Boolean> {
		@Override
		protected Boolean doInBackground(String... params) {
			// Runs off the UI thread; returning false leaves onPostExecute with nothing to do.
			if (mediaPlayer == null || !waveform.isInitialized()) {
				return false;
			}
			// Pixels become milliseconds at the current zoom; for example, 431 px at 43.07 frames
			// per second and 1 px per frame gives 10008 ms.
			minPosition = waveform.pixelsToMillisecs(startTime);
			maxPosition = waveform.pixelsToMillisecs(endTime);
			playOffset = 0;
			mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(WeiListenRecordingStudioSoundEditActivity.this));
			mediaPlayer.seekTo(minPosition);
			mediaPlayer.start();
			return true;
		}

		@Override
		protected void onPostExecute(Boolean started) {
			if (started) {
				// playing is set only after start succeeded; refreshDisplay then begins polling
				// the position.
				playing = true;
				playButton.setImageResource(R.drawable.recording_studio_ben_playing);
				refreshDisplay();
			}
		}
	}

	void stopPlayback() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			// The player is paused, not stopped, so a later seekTo and start can reuse it.
			mediaPlayer.pause();
		}
		playing = false;
		handler.removeCallbacks(refreshRunnable);
		// -1 removes the play line.
		waveform.setPlayback(-1);
		playButton.setImageResource(R.drawable.recording_studio_ben_play_allow);
	}

	void restartPlayback() {
		stopPlayback();
		// Every restart plays from the selection's start, not from where it stopped.
		new PlaySelectionTask().execute();
	}

	void onPlaybackCompleted() {
		stopPlayback();
	}

	/** Redraws waveform and markers; while playing, follows the play position up to the end. */
	void refreshDisplay() {
		if (!waveform.isInitialized()) {
			return;
		}
		if (playing) {
			// For example, with maxPosition 12000 a position of 12010 stops playback; anything
			// earlier moves the line and polls again in 50 ms.
			int now = mediaPlayer.getCurrentPosition() + playOffset;
			if (now >= maxPosition) {
				stopPlayback();
			} else {
				waveform.setPlayback(waveform.millisecsToPixels(now));
				// Removing before posting keeps a single refresh chain running, even when
				// refreshDisplay is called from elsewhere.
				handler.removeCallbacks(refreshRunnable);
				handler.postDelayed(refreshRunnable, 50);
			}
		}

		int maxPos = waveform.maxPos();
		startTime = Math.max(0, Math.min(startTime, maxPos));
		endTime = Math.max(startTime, Math.min(endTime, maxPos));
		// For example, maxPos 800, width 300 and offset 600 give 500; if the sound is narrower
		// than the view, the bound is negative and the result is 0.
		offset = Math.max(0, Math.min(offset, maxPos - waveform.getWidth()));
		waveform.setParameters(startTime, endTime, offset);

		// The start handle sits left of its position, so its right edge marks startTime; once that
		// edge scrolls past the left side, the handle hides and is pinned at 0.
		int startX = startTime - offset - rewindButton.getWidth();
		if (startX + rewindButton.getWidth() >= 0) {
			if (!rewindEnabled) {
				handler.post(new ShowStartHandleRunnable(this));
			}
		} else {
			if (rewindEnabled) {
				rewindButton.setAlpha(0);
				rewindEnabled = false;
			}
			startX = 0;
		}
		// The end handle's left edge marks endTime; past the right side it hides and is pinned
		// against the right edge.
		int endX = endTime - offset;
		if (endX <= waveform.getWidth()) {
			if (!forwardEnabled) {
				handler.post(new ShowEndHandleRunnable(this));
			}
		} else {
			if (forwardEnabled) {
				forwardButton.setAlpha(0);
				forwardEnabled = false;
			}
			endX = waveform.getWidth() - forwardButton.getWidth();
		}
		rewindButton.setTranslationX(startX);
		forwardButton.setTranslationX(endX);
	}

	void updateDisplay() {
		refreshDisplay();
	}

	void updateZoom() {
		zoomInButton.setEnabled(waveform.canZoomIn());
		zoomOutButton.setEnabled(waveform.canZoomOut());
	}

	/** Scrolls so that the pixel position is in the middle of the waveform. */
	void scrollToPosition(int pos) {
		// For example, width 400 and pos 1000 give offset 800; refreshDisplay then clamps it.
		offset = pos - waveform.getWidth() / 2;
		updateDisplay();
	}

	/** Brings the marker's position into view. */
	void focusView(View marker) {
		// Any view other than rewindButton counts as the end marker.
		scrollToPosition(marker == rewindButton ? startTime : endTime);
	}

	void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/** Seconds of a pixel position, as typed into the start and end fields. */
	String formatTime(int pixels) {
		if (!waveform.isInitialized()) {
			return "";
		}
		// Locale.US keeps '.' as the decimal sign: 431 px at 43.07 frames per second and zoom 3
		// gives "10.01".
		return String.format(Locale.US, "%.2f", waveform.pixelsToSeconds(pixels));
	}

	// ---- save and publish ----

	/** The form for the child's details; from edit mode the selection is cut first (saveMode). */
	void showSaveForm() {
		if (dialogActive) {
			return;
		}
		if (isRecording) {
			stopRecording();
		}
		// From edit mode, the selection must be loaded and non-empty, or a toast is shown and no
		// form opens.
		saveMode = editLayout.getVisibility() == View.VISIBLE;
		if (saveMode) {
			if (!waveform.isInitialized() || endTime <= startTime) {
				Toast.makeText(this, R.string.too_small_error, Toast.LENGTH_SHORT).show();
				return;
			}
			stopPlayback();
		}
		recordPlayer.pausePlayback();

		// A new form and dialog are made on every open, so fields never keep earlier input.
		View form = getLayoutInflater().inflate(R.layout.wei_listen_recording_studio_file_save, null);
		saveForm = new AlertDialog.Builder(this).setView(form).create();
		saveForm.setOnCancelListener(new CancelFlagListener(this));
		form.findViewById(R.id.save).setOnClickListener(new StartSaveClickListener(this));
		form.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveForm.dismiss();
				dialogActive = false;
			}
		});
		dialogActive = true;
		saveForm.show();
	}

	/** Takes the form's details, merges the take, then hands both to ActivityMessageHandler. */
	class SaveRecordingTask extends AsyncTask<Void, Void, String> {
		private final Bundle data = new Bundle();

		@Override
		protected void onPreExecute() {
			// The fields are read on the UI thread before the form is dismissed, because formText
			// looks them up in saveForm.
			data.putString("workName", formText(R.id.et_work_name));
			data.putString("name", formText(R.id.et_name));
			data.putString("age", formText(R.id.et_age));
			data.putString("sex", formText(R.id.et_sex));
			data.putString("phone", formText(R.id.et_phone));
			saveForm.dismiss();
			dialogActive = false;
			// Indeterminate and not cancellable; it stays up until onWorkComplete replaces it.
			progressDialog = ProgressDialog.show(WeiListenRecordingStudioSoundEditActivity.this, null,
					getString(R.string.progress_dialog_saving), true, false);
		}

		@Override
		protected String doInBackground(Void... params) {
			// Getting the merged path may take a while, so it runs off the UI thread.
			return recorder.getMergedPath();
		}

		@Override
		protected void onPostExecute(String path) {
			takePath = path;
			// A new ActivityMessageHandler receives each save; the form's details travel in the
			// data bundle and the length in arg1.
			Message msg = new ActivityMessageHandler(WeiListenRecordingStudioSoundEditActivity.this).obtainMessage();
			msg.arg1 = recordingSeconds;
			msg.setData(data);
			msg.sendToTarget();
		}

		private String formText(int id) {
			return ((EditText) saveForm.findViewById(id)).getText().toString();
		}
	}

	/** Writes the selection to its own file; SaveCompleteRunnable then calls onWorkComplete. */
	void onWorkProgress(CharSequence workName, Bundle extras) {
		Logger.info(TAG, "cutting " + workName);
		String name = inputFile.getName();
		// The cut file sits next to the take and keeps its extension; for example, "take.m4a"
		// gives "recording-cut.m4a".
		File out = new File(inputFile.getParentFile(), "recording-cut" + name.substring(name.lastIndexOf('.')));
		// Selection pixels become frame indexes at the current zoom, rounded to the nearest frame.
		new SaveSoundFileThread(this, out.getPath(), waveform.pixelsToFrames(startTime),
				waveform.pixelsToFrames(endTime), extras).start();
	}

	/** Publishes the work's file (DEFAULT_WORK_NAME: the take as recorded) with the form's details. */
	void onWorkComplete(String work, Bundle extras) {
		// Any work name other than DEFAULT_WORK_NAME is used directly as the file path.
		String path = DEFAULT_WORK_NAME.equals(work) ? takePath : work;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Unlike the saving dialog, this one can be cancelled.
		progressDialog = ProgressDialog.show(this, null, "正在发布中...", true, true);

		Map<String, String> params = new HashMap<>();
		params.put("RequestType", PUBLISH_REQUEST_TYPE);
		// Each publish gets a fresh UUID and the local send time.
		params.put("UUID", UUID.randomUUID().toString());
		params.put("SendTime", DATE_FORMAT.format(new Date()));
		UserInfo user = MyApplication.getInstance().getUserInfo();
		// Without a signed-in user the three user fields are left out rather than sent empty.
		if (user != null) {
			params.put("UserID", user.getUserId());
			params.put("NickName", user.getNickName());
			params.put("UserPic", user.getUserPic());
		}
		params.put("AudioName", extras.getString("workName"));
		params.put("Name", extras.getString("name"));
		params.put("Age", extras.getString("age"));
		params.put("Sex", extras.getString("sex"));
		params.put("Linknumber", extras.getString("phone"));
		params.put("AudioLength", String.valueOf(audioLength));

		// The uploader reports its result to handler.
		new QiniuUploader("audio", "F01", path, params, handler).startUpload();
	}

	void onPublishSuccess() {
		hasPendingEdit = false;
		SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
		int successCount = prefs.getInt("success_count", 0) + 1;
		// commit writes synchronously, so the new count is stored before it is compared.
		prefs.edit().putInt("success_count", successCount).commit();
		// The prompt appears only while stats_server_allowed is still 0 and the count reaches
		// stats_server_check (2 by default), so the second successful publish asks first.
		if (prefs.getInt("stats_server_allowed", 0) == 0
				&& successCount >= prefs.getInt("stats_server_check", 2)) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.server_title)
					.setMessage(R.string.server_prompt)
					.setPositiveButton(R.string.server_yes, new StatsAllowListener(this, prefs, false))
					.setNeutralButton(R.string.server_later, new StatsCheckListener(this, prefs, true))
					.setNegativeButton(R.string.server_never, new StatsDeclineListener(this, prefs, false))
					.setCancelable(false)
					.show();
		} else {
			finishOrContinue();
		}
	}

	/** Reports the work when allowed, then shows what comes after saving. */
	void finishOrContinue() {
		// The work is reported only when stats_server_allowed is 2.
		if (getPreferences(Context.MODE_PRIVATE).getInt("stats_server_allowed", 0) == 2) {
			new AddSoundThread(this).start();
		}
		new AlertDialog.Builder(this)
				.setTitle(R.string.save_success_message)
				.setView(getLayoutInflater().inflate(R.layout.wei_listen_recording_studio_after_save_action, null))
				.setPositiveButton(R.string.alert_ok_button, new FinishOnClickListener(this))
				.setCancelable(false)
				.show();
	}

	// ---- errors ----

	/** Asks once (or again after more errors) whether errors may be reported, then shows it. */
	void showError(String tag, CharSequence message, Exception e) {
		Logger.error(tag, "Error: " + message);
		SharedPreferences prefs = getPreferences(Context.MODE_PRIVATE);
		// The count is stored before the check, so errors without an exception are counted too.
		int errorCount = prefs.getInt("error_count", 0) + 1;
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("error_count", errorCount);
		editor.commit();
		// Only an error with an exception can ask; with err_server_check defaulting to 1, the
		// first such error asks. The editor is passed on to the answer listeners.
		if (e != null && prefs.getInt("err_server_allowed", 0) == 0
				&& errorCount >= prefs.getInt("err_server_check", 1)) {
			new AlertDialog.Builder(this)
					.setTitle(R.string.server_title)
					.setMessage(R.string.error_server_prompt)
					.setPositiveButton(R.string.server_yes, new ServerErrorAllowListener(this, editor, message, e))
					.setNeutralButton(R.string.server_later, new ServerErrorRecheckListener(this, editor, errorCount))
					.setNegativeButton(R.string.server_never, new ServerErrorDeclineListener(this, editor))
					.setCancelable(false)
					.show();
			// When the question is asked, this call does not show the error dialog.
			return;
		}
		handleError(message, e);
	}

	/** Error dialog; leaving it ends the studio. A report is sent when allowed (retry sends again). */
	void handleError(CharSequence message, Exception e) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(R.string.alert_title_failure)
				.setMessage(message)
				.setPositiveButton(R.string.alert_ok_button, new ExitOnClickListener(this))
				.setCancelable(false);
		// With reporting allowed, one report goes out at once, and the neutral button can send
		// another.
		if (e != null && getPreferences(Context.MODE_PRIVATE).getInt("err_server_allowed", 0) == 2) {
			new ErrorReportThread(this, message, e).start();
			builder.setNeutralButton("重试", new RetryErrorClickListener(this, message, e));
		}
		builder.show();
	}

	/** Runs on a worker thread: posts the message and the stack trace to url. */
	void postToServer(String url, CharSequence message, Exception e) {
		Logger.info(TAG, "post to " + url + ": " + message);
		try {
			JSONObject body = new JSONObject();
			// Null message or exception become empty strings, so the body always has all three
			// fields.
			body.put("message", message == null ? "" : message.toString());
			body.put("exception", e == null ? "" : Log.getStackTraceString(e));
			body.put("successCount", getPreferences(Context.MODE_PRIVATE).getInt("success_count", 0));
			HttpUtil.httpPostJson(url, body.toString());
		} catch (Exception ex) {
			// Any failure, including the network post, is only logged.
			Logger.errorThrowable(TAG, ex);
		}
	}
}
