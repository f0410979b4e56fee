/*
 * Shows the user's profile screen: a list whose header carries the cover image, avatar, nickname
 * and mood text, followed by four fixed menu rows. Each time the screen resumes, it refreshes the
 * profile from the server with a W02 request. Tapping the cover opens a camera-or-gallery chooser.
 * The chosen image is written to a timestamped JPEG in the external temp folder, and tempImagePath
 * keeps that path across the activity-result round trips. Camera shots go through the system crop
 * screen, while gallery picks are cropped by the picker. handlePickedImage then shrinks large
 * images, and uploadPicture sends the file named by uploadPath with a T06 request.
 */
package com.jalmedex.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.adapter.MineActivityAdapter;
import com.jalmedex.net.task.HttpMapTask;
import com.jalmedex.model.MineMenuItem;
import com.jalmedex.util.BitmapDecoder;
import com.jalmedex.util.QiniuUploader;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 
 * 我的主界面<br>
 * 实现功能：<br>
 * <ul>
 * <li>显示基本个人资料</li>
 * <li>显示我的微画、我的订阅、我的关注、我的粉丝菜单</li>
 * </ul>
 */
public class MineActivity extends BaseActivity {

	/**
	 * 背景图片<br>
	 */
	ImageView backgroundCover;
	/**
	 * 缩略头像<br>
	 */
	ImageView avatarImage;
	/**
	 * 昵称<br>
	 */
	TextView nickNameText;
	/**
	 * 签名<br>
	 */
	TextView moodText;
	/**
	 * Menu项列表<br>
	 */
	private ListView listView;
	/**
	 * Menu适配器<br>
	 */
	private MineActivityAdapter menuAdapter;
	/**
	 * 设置按钮<br>
	 */
	private ImageView settingsButton;
	/**
	 * 上传图片的路径<br>
	 */
	private String uploadPath = null;
	/**
	 * 临时存储路径<br>
	 */
	private String tempImagePath = null;
	/**
	 * 请求码--照相改编头像<br>
	 */
	private final int requestCodeCamera = 100;
	/**
	 * 请求码--相册改编头像<br>
	 */
	private final int requestCodePick = 200;
	/**
	 * 请求码--裁剪<br>
	 */
	private final int requestCodeCrop = 300;
	/**
	 * 指定大图尺寸--宽<br>
	 */
	private static final int MAX_WIDTH = 640;
	/**
	 * Height counterpart of MAX_WIDTH; handlePickedImage passes both to BitmapDecoder whenever an
	 * image is larger than 640 in both dimensions.
	 */
	private static final int MAX_HEIGHT = 640;

	/**
	 * 日期格式<br>
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");

	/**
	 * Created with a reference to this activity and passed to every QiniuUploader that
	 * uploadPicture starts.
	 */
	@SuppressLint("HandlerLeak")
	Handler uploadHandler = new BackgroundUpdateHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, otherwise the platform throws; the
		// same order is kept in every activity here.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mine_activity);

		settingsButton = (ImageView) findViewById(R.id.settings_button);
		listView = (ListView) findViewById(R.id.mine_list_view);

		settingsButton.setOnClickListener(new SettingClickListener(this));// 点击设置
		listView.setOnItemClickListener(new MineMenuItemClickListener(this));// 点击Menu Item

		// The menu rows are fixed in this order: paint, subscriptions, followings, fans; only
		// their icon and title are set.
		menuAdapter = new MineActivityAdapter(this);
		List<MineMenuItem> items = new ArrayList<>();
		MineMenuItem item1 = new MineMenuItem();
		item1.setIcon(R.drawable.me_icon_edit);
		item1.setTitle(getResources().getString(
				R.string.mine_activity_my_wei_paint));
		items.add(item1);
		MineMenuItem item2 = new MineMenuItem();
		item2.setIcon(R.drawable.me_icon_dingyue);
		item2.setTitle(getResources().getString(
				R.string.mine_activity_my_dingyue));
		items.add(item2);
		MineMenuItem item3 = new MineMenuItem();
		item3.setIcon(R.drawable.me_icon_love);
		item3.setTitle(getResources().getString(
				R.string.mine_activity_my_followings));
		items.add(item3);
		MineMenuItem item4 = new MineMenuItem();
		item4.setIcon(R.drawable.me_icon_fans);
		item4.setTitle(getResources().getString(R.string.mine_activity_my_fans));
		items.add(item4);
		menuAdapter.setItems(items);
		menuAdapter.notifyDataSetChanged();

		// The header is inflated separately because it is added to the ListView, not to the
		// activity layout.
		View headerView = getLayoutInflater().inflate(
				R.layout.mine_activity_list_view_header, null);
		backgroundCover = (ImageView) headerView
				.findViewById(R.id.background_cover);
		avatarImage = (ImageView) headerView.findViewById(R.id.avatar_image);
		nickNameText = (TextView) headerView.findViewById(R.id.nick_name);
		moodText = (TextView) headerView.findViewById(R.id.mood_text);

		// Only the cover image starts the avatar change flow; the avatar view gets no listener
		// here.
		backgroundCover.setOnClickListener(new MineClickListener(this));// 点击背景图片

		// The header must be added before setAdapter, which older platform versions enforce.
		// Passing false makes it unselectable. It occupies position 0, so the four menu rows
		// arrive at positions 1 to 4 in item-click callbacks.
		listView.addHeaderView(headerView, null, false);
		listView.setAdapter(menuAdapter);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only after creation, so returning from any other screen
		// fetches the profile again.
		requestUserInfo();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 请求用户数据<br>
	 */
	private void requestUserInfo() {
		JSONObject info = new JSONObject();
		// Any exception is swallowed, so a failing put leaves the later keys out and the partial
		// object is still sent.
		try {
			info.put("RequestType", "W02");
			info.put("UUID", UUID.randomUUID().toString());
			info.put("SendTime", DATE_FORMAT.format(new Date()));
			info.put("UserID", MyApplication.getInstance().getUserInfo()
					.getUserId());
		} catch (Exception e) {
		}

		// The task receives the endpoint URL first and the JSON text second; the reply is handled
		// by MineInfoCallback, which holds this activity.
		String[] params = {
				"http://203.0.113.10:80/jalmedex/JalmeDexAction.do?openid='YingYongBao'",
				info.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new MineInfoCallback(this));
		task.execute(params);
	}

	/**
	 * 获取缓存路径<br>
	 */
	private String getTempDir() {
		// Returns the temp folder on external storage with a trailing slash, so callers append
		// file names directly. Returns null when storage is not mounted or the folder could not be
		// created.
		String status = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(status)) {
			String imageDir = Environment.getExternalStorageDirectory()
					.getPath() + "/jalmedex/temp/";
			File file = new File(imageDir);
			// The result of mkdirs is not checked; the existence test below decides instead.
			if (file != null && !file.exists()) {
				file.mkdirs();
			}
			if (file != null && file.exists()) {
				return imageDir;
			}
		}
		return null;
	}

	/**
	 * 添加头像选取方式对话框<br>
	 */
	final void showPickDialog() {
		CharSequence[] pickItems = { "通过相机", "通过相册" };
		// The dialog is shown only when the temp folder is usable; otherwise the tap does nothing.
		String imageDir = getTempDir();
		if (imageDir != null) {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setTitle(null);
			// The item order here is the index the listener receives: 0 for the camera, 1 for the
			// gallery.
			dialogBuilder.setItems(pickItems, new AvatarSourceDialogListener(
					this));
			AlertDialog dlg = dialogBuilder.create();
			dlg.show();
		}
	}

	/**
	 * 拍照改编头像<br>
	 */
	final void openCamera() {

		Date now = new Date(System.currentTimeMillis());
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
		// The name carries the time to the second and replaces tempImagePath, which the later
		// result handling reads.
		tempImagePath = getTempDir() + "IMG_" + fmt.format(now) + ".jpg";
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera write the full image to this file instead of returning
		// data, which is why onActivityResult checks the file rather than the Intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(tempImagePath)));
		startActivityForResult(intent, requestCodeCamera);
	}

	/**
	 * 相册选择图片<br>
	 */
	final void openGallery() {

		Date now = new Date(System.currentTimeMillis());
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
		tempImagePath = getTempDir() + "IMG_" + fmt.format(now) + ".jpg";
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		// The crop flag, the 1:1 aspect extras and EXTRA_OUTPUT ask the picker for a square crop
		// written to tempImagePath; handlePickedImage later reads only that path, never the
		// returned Uri.
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(tempImagePath)));
		intent.putExtra("outputFormat", "JPEG");
		startActivityForResult(Intent.createChooser(intent, "选择图片"),
				requestCodePick);
	}

	/**
	 * 调用系统的裁剪功能<br>
	 */
	public Intent buildCropIntent() {
		Intent intent = new Intent("com.android.camera.action.CROP");
		// The crop reads and writes the same file, so the square crop replaces the camera shot in
		// place; tempImagePath must be set before this is called.
		intent.setDataAndType(Uri.fromFile(new File(tempImagePath)), "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(tempImagePath)));
		return intent;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Non-OK results are ignored for the camera and gallery, but crop results always pass, so
		// a cancelled crop reaches the case below.
		if (resultCode != RESULT_OK && requestCodeCrop != requestCode)
			return;

		switch (requestCode) {
		case requestCodeCamera:
			if (null != tempImagePath) {
				File file = new File(tempImagePath);
				// The crop starts only if the camera actually wrote the file.
				if (file != null && file.isFile() && file.exists()) {
					startActivityForResult(buildCropIntent(), requestCodeCrop);
				}
			}
			break;
		case requestCodePick:
			handlePickedImage();
			break;
		case requestCodeCrop:
			// Cancelling the crop reopens the camera under a new tempImagePath; any other crop
			// result goes on to processing.
			if (resultCode == RESULT_CANCELED) {
				openCamera();
			} else {
				handlePickedImage();
			}
			break;
		}
	}

	/**
	 * 处理选中的图片<br>
	 * 处理过程：
	 * <ul>
	 * <li>如果是大图就压缩，压缩尺寸640×640</li>
	 * <li>保留临时图用于上传</li>
	 * <li>如果不是大图，就直接处理临时图</li>
	 * </ul>
	 */
	private void handlePickedImage(){
		if (null == tempImagePath)
			return;

		// inJustDecodeBounds reads only the dimensions without allocating pixels. If the file
		// cannot be decoded, outWidth and outHeight are -1 and the method goes on to upload the
		// path unchanged.
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(tempImagePath, opts);
		Bitmap img = null;
		// Both dimensions must exceed the threshold, and both branches shrink toward 640×640. In
		// effect, any image over 640 in width and height is resampled: 2000×1500 is resampled, but
		// 800×600 is not, because 600 is not over 640.
		if (opts.outHeight > 1280 && opts.outWidth > 1280) {
			img = BitmapDecoder.decodeSampledBitmap(new File(tempImagePath),
					MAX_WIDTH,MAX_HEIGHT);
			// A failed decode ends the flow with no upload.
			if (img == null)
				return;
		} else if (opts.outHeight > 640 && opts.outWidth > 640) {
			img = BitmapDecoder.decodeSampledBitmap(new File(tempImagePath),
					MAX_WIDTH,MAX_HEIGHT);
			if (img == null)
				return;
		}

		// A resampled image is re-encoded to a new file, and that file is uploaded. The bitmap is
		// recycled in finally even if saving throws.
		if (img != null) {
			try {
				// 保存到文件
				saveBitmapToFile(img);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (img != null && !img.isRecycled()) {
					img.recycle();
				}
			}
		} else {
			// Small images skip re-encoding, and the temp file itself is uploaded.
			uploadPath = tempImagePath;
			uploadPicture();
		}
	}

	/**
	 * 更新头像封面<br>
	 * @param bmp
	 */
	private void saveBitmapToFile(Bitmap bmp) throws Exception {
		Date now = new Date(System.currentTimeMillis());
		SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
		// A fresh timestamped name in the temp folder receives the re-encoded JPEG.
		String tempFileName = getTempDir() + "IMG_" + fmt.format(now) + ".jpg";
		File file = new File(tempFileName);
		try {
			BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(file));

			// Quality 100 keeps the most JPEG detail, so the only size reduction comes from the
			// resampling.
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			bos.flush();
			bos.close();
			// uploadPath is set and the upload started only after the stream is flushed and
			// closed; an IOException prints and skips the upload.
			uploadPath = tempFileName;
			uploadPicture();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传图片<br>
	 * <ul>
	 * <li>图片路径：uploadPath，用于获取上传的文件</li>
	 * <li>上传信息，info，用于上传其他参数</li>
	 * <li>上传类型，这里应该是：picture</li>
	 * </ul>
	 */
	private void uploadPicture() {
		// The upload metadata is a plain string map rather than JSON, with the same envelope
		// fields as the profile request but type T06.
		Map<String, String> info = new HashMap<String, String>();
		info.put("RequestType", "T06");
		info.put("UUID", UUID.randomUUID().toString());
		info.put("SendTime", DATE_FORMAT.format(new Date()));
		info.put("UserID", MyApplication.getInstance().getUserInfo()
				.getUserId());

		// uploadPath must already be set by handlePickedImage or saveBitmapToFile, because the
		// uploader takes it as the file to send.
		QiniuUploader task = new QiniuUploader("picture", "F01", uploadPath,
				info, uploadHandler);
		task.startUpload();
	}
}
