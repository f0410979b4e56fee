/*
 * Logs a user in, either with a phone number and signed password or through QQ, Sina Weibo or
 * WeChat via the UMeng social SDK, and can remove a platform's stored authorization. A phone login
 * goes straight to requestPhoneLogin. A third-party login runs startThirdPartyLogin, then
 * ThirdPartyAuthListener calls authorizePlatform, and ThirdPartyUserInfoListener takes over from
 * there. loginType, unionId, nickname and headImageUrl must all be set before
 * requestThirdPartyLogin runs, because it reads them. handleLoginResponse takes either reply,
 * tagged "phone" or "third": it stores the user in MyApplication, saves the login to shared
 * preferences for the next start, and closes the screen.
 */
package com.jalmedex.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmedex.MyApplication;
import com.jalmedex.R;
import com.jalmedex.model.UserInfo;
import com.jalmedex.net.task.HttpMapTask;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/*
 * 登录界面: phone + password, or QQ / 新浪微博 / 微信
 */
public class LoginActivity extends BaseActivity {

	private static final String SERVICE_URL = "http://203.0.113.10:80/service/ServiceAction.do?openid='YingYongBao'";
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * A single UMeng service, keyed by "com.umeng.login", serves the authorize, user-info and
	 * remove-authorization calls.
	 */
	private final UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");

	EditText phoneInput;
	EditText passwordInput;
	private ImageView backButton;
	private Button loginButton;
	private TextView findPasswordText;
	private TextView registerText;
	private LinearLayout qqLayout;
	private LinearLayout weiboLayout;
	private LinearLayout weixinLayout;
	private Button qqLogoutButton;
	private Button sinaLogoutButton;
	private Button wechatLogoutButton;

	/** phone of the phone login; the platform uid of a third-party login */
	String phoneNumber;
	/** the password as sent (already signed) */
	private String password;
	/** third-party platform: "1" QQ, "2" 新浪微博, "3" 微信 */
	String loginType;
	/**
	 * Sent as Uid, Uname and Url in the A09 body and saved to preferences after a successful
	 * third-party login, so they must be filled before requestThirdPartyLogin.
	 */
	String unionId;
	String nickname;
	String headImageUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_activity);

		backButton = (ImageView) findViewById(R.id.back_button);
		phoneInput = (EditText) findViewById(R.id.input_phone_number_text);
		passwordInput = (EditText) findViewById(R.id.input_password_text);
		loginButton = (Button) findViewById(R.id.login_button);
		findPasswordText = (TextView) findViewById(R.id.find_password);
		registerText = (TextView) findViewById(R.id.register_new_user);
		qqLayout = (LinearLayout) findViewById(R.id.qq_layout);
		weiboLayout = (LinearLayout) findViewById(R.id.weibo_layout);
		weixinLayout = (LinearLayout) findViewById(R.id.weixin_layout);
		qqLogoutButton = (Button) findViewById(R.id.btn_qq_logout);
		sinaLogoutButton = (Button) findViewById(R.id.btn_sina_logout);
		wechatLogoutButton = (Button) findViewById(R.id.btn_wechat_logout);

		backButton.setOnClickListener(new BackClickListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));
		findPasswordText.setOnClickListener(new FindPasswordClickListener(this));
		registerText.setOnClickListener(new RegisterClickListener(this));

		qqLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The type code goes into loginType before authorization starts, because both the
				// A09 body and the saved preferences read it later.
				startThirdPartyLogin("1", SHARE_MEDIA.QQ);
			}
		});
		weiboLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startThirdPartyLogin("2", SHARE_MEDIA.SINA);
			}
		});
		weixinLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startThirdPartyLogin("3", SHARE_MEDIA.WEIXIN);
			}
		});

		qqLogoutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				removeAuthorization(SHARE_MEDIA.QQ);
			}
		});
		sinaLogoutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				removeAuthorization(SHARE_MEDIA.SINA);
			}
		});
		wechatLogoutButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				removeAuthorization(SHARE_MEDIA.WEIXIN);
			}
		});
	}

	/** 手机号登录 (A01) */
	final void requestPhoneLogin(String phone, String signedPassword) {
		// Kept in fields because, on success, the reply handler saves exactly these values to
		// preferences.
		phoneNumber = phone;
		password = signedPassword;

		JSONObject obj = new JSONObject();
		try {
			obj.put("RequestType", "A01");
			obj.put("UUID", UUID.randomUUID().toString());
			obj.put("SendTime", dateFormat.format(new Date()));
			obj.put("PhoneNumber", phone);
			obj.put("Password", signedPassword);
		} catch (Exception e) {
		}

		String[] params = new String[] { SERVICE_URL, obj.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new PhoneLoginCallback(this));
		task.execute(params);
	}

	/** 第三方授权: ThirdPartyAuthListener goes on with authorizePlatform */
	private void startThirdPartyLogin(String type, SHARE_MEDIA platform) {
		loginType = type;
		// The result arrives later in ThirdPartyAuthListener; this method returns at once.
		socialService.doOauthVerify(this, platform, new ThirdPartyAuthListener(this));
	}

	/** Fetches the authorized platform's user info; ThirdPartyUserInfoListener goes on. */
	final void authorizePlatform(SHARE_MEDIA platform) {
		socialService.getPlatformInfo(this, platform, new ThirdPartyUserInfoListener(this));
	}

	private void removeAuthorization(SHARE_MEDIA platform) {
		// The platform is passed on to RemoveAuthListener along with the activity.
		socialService.deleteOauth(this, platform, new RemoveAuthListener(this, platform));
	}

	/** 第三方登录 (A09) */
	final void requestThirdPartyLogin() {
		JSONObject obj = new JSONObject();
		try {
			obj.put("RequestType", "A09");
			obj.put("UUID", UUID.randomUUID().toString());
			obj.put("SendTime", dateFormat.format(new Date()));
			obj.put("LoginType", loginType);
			obj.put("Uid", unionId);
			obj.put("Uname", nickname);
			obj.put("Url", headImageUrl);
		} catch (Exception e) {
		}

		String[] params = new String[] { SERVICE_URL, obj.toString() };
		HttpMapTask task = new HttpMapTask();
		task.setCallback(new ThirdPartyLoginCallback(this));
		task.execute(params);
	}

	/**
	 * Handles the A01 ("phone") or A09 ("third") reply: on "0" the user is set, the login saved
	 * for the next start, and the screen closes.
	 */
	final void handleLoginResponse(Map<String, Object> result, String source) {
		// Only "0" counts as success. "1" shows the server's errorMessage when one is given, and
		// any other code, including a missing one, shows a generic failure.
		String responseCode = (String) result.get("responseCode");
		if (responseCode != null && responseCode.equals("0")) {
			String backgroundPic = (String) result.get("backGroundPIC");
			String nickName = (String) result.get("nickName");
			String realName = (String) result.get("realName");
			String userID = (String) result.get("userID");
			String userPic = (String) result.get("userPic");
			String age = (String) result.get("age");
			String description = (String) result.get("description");

			// Each value is read as-is from the map, so a missing key leaves that UserInfo field
			// null.
			UserInfo userInfo = new UserInfo();
			userInfo.setUserId(userID);
			userInfo.setRealName(realName);
			userInfo.setUserPic(userPic);
			userInfo.setNickName(nickName);
			userInfo.setBackgroundPic(backgroundPic);
			userInfo.setAge(age);
			userInfo.setDescription(description);
			MyApplication.getInstance().setUserInfo(userInfo);

			// 保存登录信息
			SharedPreferences preferences = getApplicationContext().getSharedPreferences("shared.preferences.config.tag",
					Context.MODE_PRIVATE);
			// Platform tag "0" marks a phone login and saves the phone and password; "1" marks a
			// third-party login and saves its type, uid, nickname and image URL. For example, a QQ
			// login saves platform "1" with logintype "1".
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("app.last.time.is.login.tag", true);
			// Any source other than "phone" takes the third-party branch.
			if (source.equals("phone")) {
				editor.putString("app.last.time.login.platform.tag", "0");
				editor.putString("app.last.time.login.phone.number.tag", phoneNumber);
				editor.putString("app.last.time.login.password.tag", password);
			} else {
				editor.putString("app.last.time.login.platform.tag", "1");
				editor.putString("app.last.time.third.platform.logintype.tag", loginType);
				editor.putString("app.last.time.third.platform.unionid.tag", unionId);
				editor.putString("app.last.time.third.platform.nickname.tag", nickname);
				editor.putString("app.last.time.third.platform.headimgurl.tag", headImageUrl);
			}
			// commit writes synchronously, so the saved login is stored before the screen closes.
			editor.commit();

			showToast("登录成功！");
			MyApplication.getInstance().saveLoginTime();

			SharedPreferences versionPreferences = getApplicationContext().getSharedPreferences("user_version_info",
					Context.MODE_PRIVATE);
			// Version info is sent only when no earlier send succeeded and this user differs from
			// the last recorded one. For example, with the flag false and last user "u1", a login
			// as "u2" triggers a send, while "u1" again does not.
			boolean isSendSuccess = versionPreferences.getBoolean("user_version_info_issuccess", false);
			String lastCurrentUser = versionPreferences.getString("user_version_info_iscurrentuser", "");
			if (!isSendSuccess && !lastCurrentUser.equals(userID)) {
				MyApplication.getInstance().sendVersionInfo();
			}

			// The screen closes only on success; after a failure it stays open for another try.
			finish();
		} else if (responseCode != null && responseCode.equals("1")) {
			String errorMessage = (String) result.get("errorMessage");
			if (errorMessage != null) {
				showToast(errorMessage);
			} else {
				showToast("登录失败！");
			}
		} else {
			showToast("登录失败！");
		}
	}
}
