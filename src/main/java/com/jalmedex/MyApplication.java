/*
 * Sets up app-wide state when the process starts and holds it for the rest of the app: the static
 * instance, a download manager, an audio player, the image loader, playlist position and the list
 * of open activities. onCreate creates external-storage folders, reads the saved login from
 * preferences, clears the login flag and phone credentials, and sends an automatic phone or
 * third-party login; the phone callback restores them on success. Playback state is shared with
 * PlaylistPlaybackListener, which reads and writes playIndex, playlist, currentMusic and isPlaying
 * directly. sendVersionInfo posts device and build details for the current user.
 */
package com.jalmedex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import cn.jpush.android.api.JPushInterface;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalmedex.model.AudioInfo;
import com.jalmedex.model.MusicItem;
import com.jalmedex.model.UserInfo;
import com.jalmedex.cache.AudioPlayer;
import com.jalmedex.cache.PlayerCallback;
import com.jalmedex.download.DownloadManager;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.util.ChannelUtils;
import com.jalmedex.util.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class MyApplication extends Application {
	/**
	 * Set in onCreate; getInstance returns null before that runs.
	 */
	private static MyApplication instance;
	private static DownloadManager dataManager;
	/**
	 * Package-private so the playlist listener can call play on it directly.
	 */
	static AudioPlayer playerController;
	

	/**
	 * One formatter shared by every SendTime field and the stored login time.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	public static String currentPhoneNumber = "";
    
	/**
	 * A non-null value marks the user as logged in; see isLoggedIn.
	 */
	private UserInfo userInfo;
	private String playingTag;
	
	/**
	 * Read by PlaylistPlaybackListener when a track ends, to pick the next track by playIndex.
	 */
	List<MusicItem> playlist;
	MusicItem currentMusic;
	private AudioInfo playingAudio;
	
	/**
	 * Activities register here through addActivity so finishAllActivities can close them together.
	 */
	private List<Activity> activities = new ArrayList<Activity>();


	private String lastPlayedAudioId = "";
	public String imei = "";
	
	/**
	 * The default listener advances through the playlist; setPlayerListener replaces the held
	 * value.
	 */
	private PlayerCallback playerListener = new PlaylistPlaybackListener(this);
	
	/**
	 * Index of the current track in playlist; the listener wraps it back to 0 past the end.
	 */
	int playIndex = 0;
	/**
	 * Set true by the listener's onStarted; while it is false, a finished track does not advance.
	 */
	boolean isPlaying = false;
	
	public boolean isPlaying() {
		return isPlaying;
	}

	public void setPlaying(boolean isPlaying) {
		this.isPlaying = isPlaying;
	}

	public List<MusicItem> getPlaylist() {
		return playlist;
	}

	public void setPlaylist(List<MusicItem> playlist) {
		this.playlist = playlist;
	}

	public MusicItem getCurrentMusic() {
		return currentMusic;
	}

	public void setCurrentMusic(MusicItem currentMusic) {
		this.currentMusic = currentMusic;
	}

	public int getPlayIndex() {
		return playIndex;
	}

	public void setPlayIndex(int playIndex) {
		this.playIndex = playIndex;
	}

	public AudioInfo getPlayingAudio() {
		return playingAudio;
	}

	public void setPlayingAudio(AudioInfo playingAudio) {
		this.playingAudio = playingAudio;
	}

	public PlayerCallback getPlayerListener() {
		return playerListener;
	}

	public void setPlayerListener(PlayerCallback playerListener) {
		this.playerListener = playerListener;
	}

	public List<Activity> getActivities() {
		return activities;
	}

	public void setActivities(List<Activity> activities) {
		this.activities = activities;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * Finishes each registered activity that is not already finishing. The list itself is left as
	 * it is, so entries remain until removeActivity drops them.
	 */
	public void finishAllActivities() {
		for (Activity act : activities) {
			if (!act.isFinishing())
				act.finish();
		}
	}

	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	/**
	 * Matches by identity, removes the entry, finishes the activity and requests garbage
	 * collection.
	 */
	public void removeActivity(Activity activity) {
		for (int i = 0; i < activities.size(); i++) {
			if (activities.get(i) == activity) {
				activities.remove(i);
				activity.finish();
				System.gc();
			}
		}
	}

	public int getActivityCount() {
		return activities.size();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The device ID becomes the imei that version reports send.
		TelephonyManager tel = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);  
		String deviceId = tel.getDeviceId(); 
		setImei(deviceId);
		// Folders under external storage are created only when it is mounted; mkdirs also makes
		// any missing parent folders.
		if (MyApplication.isSdCardMounted()) {
			String appPath = Environment.getExternalStorageDirectory().getAbsolutePath();
			String appFile = appPath + "/jalmedex/";
			File appDir = new File(appFile);
			if (!appDir.exists()) {
				appDir.mkdirs();
			}
			String downloadFile = appPath + "/jalmedex/download/";
			File downloadDir = new File(downloadFile);
			if (!downloadDir.exists()) {
				downloadDir.mkdirs();
			}
			String recordFile = appPath + "/jalmedex/record/";
			File recordDir = new File(recordFile);
			if (!recordDir.exists()) {
				recordDir.mkdirs();
			}
			String tempFile = appPath + "/jalmedex/temp/";
			File tempDir = new File(tempFile);
			if (!tempDir.exists()) {
				tempDir.mkdirs();
			}
		}
		// Created on every process start; the static getters return null before this point.
		dataManager = new DownloadManager();
		playerController = new AudioPlayer();
		initImageLoader(this.getApplicationContext());
		
		// Saved values for both login paths are read first, because the next step wipes the
		// phone-login ones.
		SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("shared.preferences.config.tag", 
				Context.MODE_PRIVATE);	
		boolean isLoginLastTime = sharedPreferences.getBoolean("app.last.time.is.login.tag", false);
		String lastLoginPlatform = sharedPreferences.getString("app.last.time.login.platform.tag", "");
		
		String lastlogin_phone_number = sharedPreferences.getString("app.last.time.login.phone.number.tag", "");
		String lastLogin_password = sharedPreferences.getString("app.last.time.login.password.tag", "");
		
		String lastLogin3rdLoginType = sharedPreferences.getString("app.last.time.third.platform.logintype.tag", "");
		String lastLogin3rdUid = sharedPreferences.getString("app.last.time.third.platform.unionid.tag", "");
		String lastLogin3rdUname = sharedPreferences.getString("app.last.time.third.platform.nickname.tag", "");
		String lastLogin3rdPortraitUrl = sharedPreferences.getString("app.last.time.third.platform.headimgurl.tag", "");
		
		// The login flag and phone credentials are cleared before the request.
		// LoginResponseCallback writes them back only on response code "0", so a failed phone
		// attempt is not retried on the next start. The third-party values and the platform tag
		// stay as stored.
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean("app.last.time.is.login.tag", false);
		editor.putString("app.last.time.login.phone.number.tag", "");
		editor.putString("app.last.time.login.password.tag", "");
		editor.commit();
		
	    	// Example: a true flag with platform "0" logs in by phone, while a true flag with
	    	// platform "" matches neither branch and sends no request.
	    	if (isLoginLastTime && lastLoginPlatform.equals("0")) {
	    		Logger.debug("auto landing", "phone");
				loginWithPhone(lastlogin_phone_number, lastLogin_password);
	    	} else if (isLoginLastTime && lastLoginPlatform.equals("1")) {
	    		Logger.debug("auto landing", "thrid platform");
				loginWithThirdParty(lastLogin3rdLoginType, lastLogin3rdUid, lastLogin3rdUname, lastLogin3rdPortraitUrl);
	        }
	}

	/**
	 * Must run before ImageLoader is used; onCreate calls it. Images are cached in memory and on
	 * disk as ARGB_8888, with disk files named by MD5 hash and weak references in a memory cache
	 * of up to 80 percent. LIFO order loads the most recently queued image first.
	 */
	public static void initImageLoader(Context context) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).build();

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(options)
				.threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.memoryCache(new WeakMemoryCache()).memoryCacheSizePercentage(80).tasksProcessingOrder(QueueProcessingType.LIFO).build();

		ImageLoader.getInstance().init(config);
	}

	/**
	 * True only when external storage reports the mounted state.
	 */
	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public static DownloadManager getDataManager() {
		return dataManager;
	}
	
	public static AudioPlayer getPlayerController() {
		return playerController;
	}

	/**
	 * Depends on userInfo alone, which the phone login callback sets on response code "0".
	 */
	public boolean isLoggedIn() {
		return getUserInfo() != null;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	public void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}
	
	/**
	 * Builds the request JSON with a fresh random UUID and the current time, then hands the URL
	 * and body to HttpMapTask. LoginResponseCallback receives the credentials so it can save them
	 * on success.
	 */
	private void loginWithPhone(String phone, String password) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("RequestType", "A01");
			obj.put("UUID", UUID.randomUUID().toString());
			obj.put("SendTime", MyApplication.dateFormat.format(new Date()));
			obj.put("PhoneNumber", phone);
			obj.put("Password", password);
		} catch (Exception e) {
		}
		
		String[] params = new String[]{"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				obj.toString()};
		HttpMapTask task = new HttpMapTask();
		
		task.setCallback(new LoginResponseCallback(this, phone, password));
		task.execute(params);
	}
	
	/**
	 * Follows the same request pattern as loginWithPhone with the third-party fields, and the
	 * reply goes to LoginCallback.
	 */
	private void loginWithThirdParty(String logintype, String uid, String uname, String headimgurl) {
		JSONObject obj = new JSONObject();
		try {
			obj.put("RequestType", "A09");
			obj.put("UUID", UUID.randomUUID().toString());
			obj.put("SendTime", MyApplication.dateFormat.format(new Date()));
			obj.put("LoginType", logintype);
			obj.put("Uid", uid);
			obj.put("Uname", uname);
			obj.put("Url", headimgurl);
		} catch (Exception e) {
		}
		
		String[] params = new String[]{"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				obj.toString()};
		HttpMapTask task = new HttpMapTask();
		
		task.setCallback(new LoginCallback(this, logintype, uid, uname, headimgurl));
		task.execute(params);
	}

	public String getPlayingTag() {
		return playingTag;
	}

	public void setPlayingTag(String playingTag) {
		this.playingTag = playingTag;
	}

	public String getLastPlayedAudioId() {
		return lastPlayedAudioId;
	}

	public void setLastPlayedAudioId(String lastPlayedAudioId) {
		this.lastPlayedAudioId = lastPlayedAudioId;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}
	
	/**
	 * Package-private entry that LoginResponseCallback calls after a successful login.
	 */
	final void recordLoginTime() {
		saveLoginTime();
	}
	      
    /**
     * Stores the current time in its own preferences file, separate from the login config.
     */
    public void saveLoginTime() {
		//保存登录时间
		SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("count.use.time", 
			Context.MODE_PRIVATE);		
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("count.use.time.login.in.time", dateFormat.format(new Date()));
		editor.commit();
	}
	
	/**
	 * Reports device and build details for the current user. The user ID goes into the request
	 * body and is also staged in the user_version_info preferences. That edit is not committed
	 * here; it goes uncommitted to VersionInfoCallback along with the request.
	 */
	public void sendVersionInfo() {
		String currentPhone = "";
		// Without a logged-in user the ID stays empty.
		if (MyApplication.getInstance().getUserInfo() != null) {
			currentPhone = MyApplication.getInstance().getUserInfo().getUserId();
		}
		SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("user_version_info", 
    			MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("user_version_info_iscurrentuser", currentPhone);
		
		String source = ChannelUtils.getMetaData(this, "UMENG_CHANNEL");
		
		// Stays null if the package lookup fails; the error is only printed.
		String version = null;
		try {
			version = this.getPackageManager().getPackageInfo("com.jalmedex", 0).versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		JSONObject obj = new JSONObject();
		try {
			obj.put("RequestType", "E04");
			obj.put("UUID", UUID.randomUUID().toString());
			obj.put("SendTime", MyApplication.dateFormat.format(new Date()));
			obj.put("Source", source);
			obj.put("Version", version);
			obj.put("PhoneID", MyApplication.this.getImei());
			obj.put("PushID", JPushInterface.getRegistrationID(this));
			obj.put("UserID", currentPhone);
			obj.put("PhoneModel", android.os.Build.MODEL);
			obj.put("PhoneName", android.os.Build.MANUFACTURER);
			obj.put("PhoneSys", android.os.Build.VERSION.RELEASE);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		Logger.debug("发送版本信息", "###不同账号每次登陆发送一次:source:" + source + ",version:" + version + 
				",imei:" + imei + ",PushID:" + JPushInterface.getRegistrationID(this) + ",UserID:" + currentPhone + 
				",PhoneModel:" + android.os.Build.MODEL + ",PhoneName" + 
				android.os.Build.MANUFACTURER + ",PhoneSys:" + android.os.Build.VERSION.RELEASE);
		String[] params = new String[]{"http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'",
				obj.toString()};
		Logger.debug("params", params[1]+"");
		HttpMapTask task = new HttpMapTask();

		task.setCallback(new VersionInfoCallback(this, editor));
		task.execute(params);
		Logger.debug("params1---------", params[1]+"");
	}
	
	
	
	
}
