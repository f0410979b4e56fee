/*
 * Checks the server for a newer version and, if the user accepts, downloads and installs the apk.
 * checkForUpdate posts the request, and onCheckResult uses the reply and compareVersions to decide
 * whether to offer the update. downloadApk streams the file on a worker thread and posts progress
 * through the main-looper handler. InstallApkTask then closes progressDialog and calls installApk,
 * which needs the apkFile that downloadApk set.
 */
package com.jalmedex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalmedex.R;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.net.task.ResultCallback;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

/**
 * App self-update: asks the server for the newest version (E03), offers it in a dialog, downloads
 * the apk with a progress dialog and starts its install (InstallApkTask closes the dialog, then installApk).
 * Reply keys: responseCode, Version, DownloadURL, Description.
 */
public class AppUpdater {

	static final String REQUEST_TYPE = "E03";
	private static final String ACTION_URL = "http://203.0.113.10:80/app/AppAction.do?openid='YingYongBao'";

	private final Activity activity;
	/**
	 * True for a check the user started: only then do the error and up-to-date toasts appear, and
	 * an automatic check stays silent.
	 */
	private final boolean manual;
	/**
	 * Bound to the main looper so the worker thread changes dialogs only through posted runnables.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Package-private so InstallApkTask can cancel it; downloadApk creates it before the worker
	 * thread starts.
	 */
	ProgressDialog progressDialog;
	private File apkFile;

	public AppUpdater(Activity activity, boolean manual) {
		this.activity = activity;
		this.manual = manual;
	}

	public void checkForUpdate() {
		JSONObject params = new JSONObject();
		try {
			params.put("RequestType", REQUEST_TYPE);
			params.put("UUID", UUID.randomUUID().toString());
			params.put("SendTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			params.put("Version", ChannelUtils.getVersionName(activity));
		} catch (Exception e) {
		}
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new ResultCallback<Map<String, Object>>() {
			@Override
			public void onSuccess(Map<String, Object> result) {
				onCheckResult(result);
			}

			@Override
			public void onError(Exception e) {
				Logger.error("AppUpdater", "update check failed");
			}
		});
		task.execute(ACTION_URL, params.toString());
	}

	private void onCheckResult(Map<String, Object> result) {
		// The reply can arrive after the screen has closed; in that case no dialog is shown on the
		// finishing activity.
		if (activity.isFinishing()) {
			return;
		}
		String code = (String) result.get("responseCode");
		// Anything other than the string "0", including a missing code, counts as a refusal; the
		// server's errorMessage is shown only for manual checks.
		if (!"0".equals(code)) {
			if (manual && result.get("errorMessage") != null) {
				Toast.makeText(activity, (String) result.get("errorMessage"), Toast.LENGTH_SHORT).show();
			}
			return;
		}
		String version = (String) result.get("Version");
		final String downloadUrl = (String) result.get("DownloadURL");
		String description = (String) result.get("Description");
		// A missing version or URL, or a version that is not newer than the installed one, ends
		// the check; e.g. "1.0" against an installed "1.0" compares 0 and stops here.
		if (version == null || downloadUrl == null
				|| compareVersions(version, ChannelUtils.getVersionName(activity)) <= 0) {
			if (manual) {
				Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		View view = activity.getLayoutInflater().inflate(R.layout.version_check, null);
		TextView infoText = (TextView) view.findViewById(R.id.chek_newest_version);
		infoText.setText("最新版本：" + version + (description == null ? "" : "\n" + description));
		new AlertDialog.Builder(activity)
				.setTitle("发现新版本")
				.setView(view)
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						downloadApk(downloadUrl);
					}
				})
				.setNegativeButton("以后再说", null)
				.create()
				.show();
	}

	/** Compares dotted version names numerically, e.g. 1.10 > 1.9. */
	static int compareVersions(String a, String b) {
		// Pieces are runs of digits compared left to right as numbers; an empty or missing piece
		// counts as 0, so "1.2" equals "1.2.0", and a null b acts as all zeros.
		String[] pa = a.split("\\D+");
		String[] pb = b == null ? new String[0] : b.split("\\D+");
		for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
			long na = i < pa.length && pa[i].length() > 0 ? Long.parseLong(pa[i]) : 0;
			long nb = i < pb.length && pb[i].length() > 0 ? Long.parseLong(pb[i]) : 0;
			if (na != nb) {
				// Worked example: "1.10" against "1.9" gives 1 vs 1, then 10 vs 9, so 1 is
				// returned.
				return na < nb ? -1 : 1;
			}
		}
		return 0;
	}

	private void downloadApk(final String downloadUrl) {
		// The file name is the last path segment without its query, e.g. ".../app.apk?t=1" becomes
		// "app.apk"; an empty segment falls back to a fixed name.
		String name = downloadUrl.substring(downloadUrl.lastIndexOf('/') + 1);
		int query = name.indexOf('?');
		if (query >= 0) {
			name = name.substring(0, query);
		}
		if (name.length() == 0) {
			name = "jalmedex.apk";
		}
		File dir = new File(Environment.getExternalStorageDirectory().getPath() + Constants.DOWNLOAD_PATH);
		dir.mkdirs();
		apkFile = new File(dir, name);

		progressDialog = new ProgressDialog(activity);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("正在下载新版本...");
		progressDialog.setMax(100);
		// Not cancelable, so the dialog stays until InstallApkTask or the error path closes it.
		progressDialog.setCancelable(false);
		progressDialog.show();

		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
					conn.setConnectTimeout(30000);
					conn.setReadTimeout(30000);
					// This is -1 when the server sends no length; in that case no progress is
					// posted and the bar stays at 0.
					final int total = conn.getContentLength();
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(apkFile);
					byte[] buffer = new byte[8192];
					int read;
					long done = 0;
					while ((read = in.read(buffer)) != -1) {
						out.write(buffer, 0, read);
						done += read;
						if (total > 0) {
							// done is a long, so done * 100 cannot overflow for large files; e.g.
							// 4096 of 8192 bytes gives 50.
							final int percent = (int) (done * 100 / total);
							handler.post(new Runnable() {
								@Override
								public void run() {
									progressDialog.setProgress(percent);
								}
							});
						}
					}
					out.close();
					in.close();
					conn.disconnect();
					// Posted only after both streams are closed, so the installer opens a complete
					// file.
					handler.post(new InstallApkTask(AppUpdater.this));
				} catch (final Exception e) {
					Logger.error("AppUpdater", "download failed: " + e);
					// Any failure, such as a bad URL or a failed write, closes the dialog and
					// shows a toast on the main thread.
					handler.post(new Runnable() {
						@Override
						public void run() {
							progressDialog.cancel();
							Toast.makeText(activity, "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}.start();
	}

	/** Opens the system installer for the downloaded apk. */
	void installApk() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
	}
}
