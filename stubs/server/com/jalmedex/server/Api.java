// Replacement of the backend's request handlers (test host; the real backend can't be had here).
package com.jalmedex.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalmedex.server.Model.*;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/** The JSON requests, dispatched on RequestType; every handler runs under the server's lock. */
class Api {

	/**
	 * Pattern whose zero-padded fields make timestamps sort as text in time order; newestFirst
	 * compares them as plain strings and flowerToday matches their date prefix.
	 */
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/**
	 * Rows per page for every paged list; page() slices with it.
	 */
	static final int PAGE_SIZE = 10;
	/**
	 * Ten minutes in milliseconds (10 × 60 × 1000 = 600000), added to the send time to give each
	 * SMS code's expiry.
	 */
	static final long SMS_VALID_MS = 10 * 60 * 1000L;

	private final BackendServer server;
	private final Random random = new Random();

	Api(BackendServer server) {
		this.server = server;
	}

	/** Answers one request; userid is the query's userid (the signed-in user, "" when none). */
	Map<String, Object> handle(JsonObject request, String userid) {
		// str never returns null (a missing field gives ""), so the switch cannot throw on a null
		// key; an absent RequestType falls to default.
		String type = str(request, "RequestType");
		switch (type) {
		case "A01": return login(request);
		case "A02": return register(request);
		case "A03": return usage(request);
		case "A05": return saveProfile(request);
		case "A06": return sendCode(request);
		case "A09": return thirdPartyLogin(request);
		case "A10": return resetPassword(request);
		case "W02": return userInfo(request);
		case "W03": return mySubscriptions(request);
		case "W04": return followList(request, false);
		case "W05": return followList(request, true);
		case "W07": return myFavourites(request);
		case "W09": return profile(request);
		case "B01": return pictureBooks(request);
		case "B02": return recordings(request);
		case "B03": return audios(request);
		// Only C01, C09 and D01 get the query's userid; every other handler reads the acting user
		// from the body's UserID.
		case "C01": return deleteRecording(request, userid);
		case "C02": return sendFlower(request);
		case "C03": return follow(request);
		case "C04": return unfollow(request);
		case "C05": return sendComment(request);
		case "C06": return comments(request);
		case "C09": return activities(request, userid);
		case "C11": return signUp(request);
		case "C12": return cancelSignUp(request);
		case "C13": return signUpState(request);
		case "C14": return readSignUp(request);
		case "C15": return addFavourite(request);
		case "C16": return removeFavourite(request);
		case "C17": return favouriteState(request);
		case "D01": return channels(request, userid);
		case "D02": return channel(request);
		case "D03": return programs(request);
		case "D04": return subscribe(request);
		case "D05": return unsubscribe(request);
		case "D07": return programOpened(request);
		case "D08": return programDownloaded(request);
		case "D09": return subscribeState(request);
		case "D12": return userHeader(request);
		case "D13": return flowerState(request);
		case "E01": return startPictures();
		case "E02": return feedback(request);
		case "E03": return appUpdate();
		case "E04": return device(request);
		case "F01": return uploadToken(request);
		case "T03": return publish(request);
		case "T04": return publishStudioWork(request);
		case "T05": return setPicture(request, false);
		case "T06": return setPicture(request, true);
		default:
			// Unknown types are logged and answered with responseCode "1", not an exception, so
			// the client sees an ordinary failure.
			System.err.println("[server] unsupported RequestType " + type);
			return fail("unsupported");
		}
	}

	// ---- accounts

	private Map<String, Object> login(JsonObject request) {
		// Users without a phone (those made by thirdPartyLogin) never match here, because
		// userByPhone calls phone.equals(u.phone) and a null u.phone is simply unequal.
		User u = userByPhone(str(request, "PhoneNumber"));
		if (u == null || !u.password.equals(str(request, "Password"))) {
			return fail("手机号或密码错误");
		}
		return userRecord(u);
	}

	private Map<String, Object> register(JsonObject request) {
		String phone = str(request, "PhoneNumber");
		if (userByPhone(phone) != null) {
			return fail("该手机号已注册");
		}
		// The phone must not already be registered before the code is spent; if the code is wrong
		// or expired, no user is created and the code stays unused.
		String err = useCode(phone, "C01", str(request, "MScode"));
		if (err != null) {
			return fail(err);
		}
		User u = new User();
		// The id comes from server.nextId, so register and thirdPartyLogin draw from the same
		// "user" sequence.
		u.userID = server.nextId("user");
		u.phone = phone;
		u.password = str(request, "Password");
		server.users.put(u.userID, u);
		return ok();
	}

	private Map<String, Object> resetPassword(JsonObject request) {
		String phone = str(request, "PhoneNumber");
		User u = userByPhone(phone);
		if (u == null) {
			return fail("该手机号未注册");
		}
		// Codes are tied to a purpose: a code sent with SourceType "C01" (registration) cannot
		// reset a password, which needs "C03".
		String err = useCode(phone, "C03", str(request, "MScode"));
		if (err != null) {
			return fail(err);
		}
		u.password = str(request, "Password");
		return ok();
	}

	private Map<String, Object> sendCode(JsonObject request) {
		String phone = str(request, "PhoneNumber");
		String purpose = str(request, "SourceType");
		// Accepts exactly 11 digits starting with 1, e.g. "13800000000"; anything else is refused
		// before a code is made.
		if (!phone.matches("1\\d{10}")) {
			return fail("请输入正确的手机号码");
		}
		// Purposes other than C01 and C03 skip both registration checks and still get a code.
		if ("C01".equals(purpose) && userByPhone(phone) != null) {
			return fail("该手机号已注册");
		}
		if ("C03".equals(purpose) && userByPhone(phone) == null) {
			return fail("该手机号未注册");
		}
		SmsCode c = new SmsCode();
		c.phone = phone;
		c.purpose = purpose;
		// Six digits, zero-padded: nextInt returning 4821 gives "004821".
		c.code = String.format("%06d", random.nextInt(1000000));
		c.expires = System.currentTimeMillis() + SMS_VALID_MS;
		// Codes are only appended here, so the newest code for a phone is the last match in the
		// list, which is what useCode relies on.
		server.smsCodes.add(c);
		// No SMS is sent; the code is printed to standard output so a tester can read it there.
		System.out.println("[server] SMS code for " + phone + ": " + c.code);
		return ok();
	}

	/** Marks the newest matching code used; returns the error text or null. */
	private String useCode(String phone, String purpose, String code) {
		// Scans from the end so only the newest code for this phone and purpose is judged, and the
		// loop returns on it either way. If a user asks twice and types the first code, the check
		// fails even though the older code was never used.
		for (int i = server.smsCodes.size() - 1; i >= 0; i--) {
			SmsCode c = server.smsCodes.get(i);
			if (c.phone.equals(phone) && c.purpose.equals(purpose)) {
				// A used code and a wrong code give the same message; expiry is only checked once
				// the text matches.
				if (c.used || !c.code.equals(code)) {
					return "验证码错误";
				}
				if (c.expires < System.currentTimeMillis()) {
					return "验证码已过期";
				}
				// Marking the code used makes a second register or reset with the same code fail
				// at the check above.
				c.used = true;
				return null;
			}
		}
		// Reached when no code was ever sent for this phone and purpose.
		return "验证码错误";
	}

	private Map<String, Object> thirdPartyLogin(JsonObject request) {
		String type = str(request, "LoginType"), uid = str(request, "Uid");
		User u = null;
		// The loop does not break, so if several bindings match, the last one wins; a binding
		// whose userID is no longer in users leaves u null and a new account is made.
		for (Binding x : server.bindings) {
			if (x.loginType.equals(type) && x.uid.equals(uid)) {
				u = server.users.get(x.userID);
			}
		}
		// First sign-in with this LoginType and Uid creates a user with no phone or password, plus
		// a binding so later sign-ins find the same account.
		if (u == null) {
			u = new User();
			u.userID = server.nextId("user");
			u.nickName = str(request, "Uname");
			u.userPic = str(request, "Url");
			server.users.put(u.userID, u);
			Binding x = new Binding();
			x.loginType = type;
			x.uid = uid;
			x.userID = u.userID;
			server.bindings.add(x);
		}
		return userRecord(u);
	}

	private Map<String, Object> usage(JsonObject request) {
		Usage r = new Usage();
		// A random UUID with its dashes removed, i.e. 32 hex characters; nothing from the request
		// is stored.
		r.sign = UUID.randomUUID().toString().replace("-", "");
		server.usage.add(r);
		Map<String, Object> m = ok();
		m.put("sign", r.sign);
		return m;
	}

	private Map<String, Object> saveProfile(JsonObject request) {
		User u = server.users.get(str(request, "UserID"));
		if (u == null) {
			return fail("用户不存在");
		}
		// Every field is overwritten, so a field left out of the request becomes "" rather than
		// keeping its old value.
		u.realName = str(request, "RealName");
		u.nickName = str(request, "NickName");
		u.sex = str(request, "Sex");
		u.birthDay = str(request, "BirthDay");
		u.province = str(request, "Province");
		u.city = str(request, "City");
		u.description = str(request, "Description");
		return ok();
	}

	private Map<String, Object> profile(JsonObject request) {
		User u = server.users.get(str(request, "UserID"));
		if (u == null) {
			return fail("用户不存在");
		}
		Map<String, Object> m = ok();
		// nz turns unset (null) fields into "", so clients never get JSON nulls for these keys.
		m.put("userPic", nz(u.userPic));
		m.put("realName", nz(u.realName));
		m.put("nickName", nz(u.nickName));
		m.put("description", nz(u.description));
		m.put("sex", nz(u.sex));
		m.put("birthDay", nz(u.birthDay));
		m.put("city", nz(u.city));
		return m;
	}

	private Map<String, Object> userInfo(JsonObject request) {
		User u = server.users.get(str(request, "UserID"));
		if (u == null) {
			return fail("用户不存在");
		}
		Map<String, Object> m = header(u);
		// CurUserID is the viewer; isConcerned is "1" only when the viewer follows this user.
		m.put("isConcerned", following(str(request, "CurUserID"), u.userID) ? "1" : "0");
		return m;
	}

	private Map<String, Object> userHeader(JsonObject request) {
		User u = server.users.get(str(request, "ConcernedUserID"));
		if (u == null) {
			return fail("用户不存在");
		}
		Map<String, Object> m = header(u);
		// attention counts follows made by this user, fans counts follows of this user, and
		// flowers sums flowerCnt over the user's recordings. Example: following 2, followed by 3,
		// with recordings holding 4 and 1 flowers gives 2, 3 and 5.
		int attention = 0, fans = 0, flowers = 0;
		for (Follow f : server.follows) {
			if (f.userID.equals(u.userID)) {
				attention++;
			}
			if (f.concernedUserID.equals(u.userID)) {
				fans++;
			}
		}
		for (Recording r : server.recordings) {
			if (u.userID.equals(r.userID)) {
				flowers += r.flowerCnt;
			}
		}
		m.put("attentionUserCnt", attention);
		m.put("fansCnt", fans);
		m.put("flowerCnt", flowers);
		return m;
	}

	private Map<String, Object> header(User u) {
		Map<String, Object> m = ok();
		m.put("backGroundPICURL", nz(u.backGroundPIC));
		m.put("userPicUrl", nz(u.userPic));
		m.put("userNick", nz(u.nickName));
		m.put("description", nz(u.description));
		return m;
	}

	private Map<String, Object> device(JsonObject request) {
		String phoneID = str(request, "PhoneID");
		Device d = null;
		// Upsert keyed by PhoneID: with no break, the last matching device is updated; otherwise a
		// new one is appended. Every other field is then overwritten from the request.
		for (Device x : server.devices) {
			if (x.phoneID.equals(phoneID)) {
				d = x;
			}
		}
		if (d == null) {
			d = new Device();
			d.phoneID = phoneID;
			server.devices.add(d);
		}
		d.userID = str(request, "UserID");
		d.source = str(request, "Source");
		d.version = str(request, "Version");
		d.model = str(request, "PhoneModel");
		d.os = str(request, "PhoneSys");
		return ok();
	}

	// ---- follows

	private Map<String, Object> follow(JsonObject request) {
		String me = str(request, "UserID"), other = str(request, "ConcernedUserID");
		// Checks run in order: following yourself, either user missing, then a duplicate follow.
		// So a self-follow is refused even when the id does not exist.
		if (me.equals(other)) {
			return fail("不能关注自己");
		}
		if (!server.users.containsKey(me) || !server.users.containsKey(other)) {
			return fail("用户不存在");
		}
		if (following(me, other)) {
			return fail("已经关注");
		}
		Follow f = new Follow();
		f.userID = me;
		f.concernedUserID = other;
		f.created = now();
		server.follows.add(f);
		return ok();
	}

	private Map<String, Object> unfollow(JsonObject request) {
		String me = str(request, "UserID"), other = str(request, "ConcernedUserID");
		for (Follow f : server.follows) {
			if (f.userID.equals(me) && f.concernedUserID.equals(other)) {
				// Removing inside the for-each is only done just before returning, so the iterator
				// is never advanced after the change.
				server.follows.remove(f);
				return ok();
			}
		}
		return fail("还没有关注");
	}

	private boolean following(String me, String other) {
		for (Follow f : server.follows) {
			if (f.userID.equals(me) && f.concernedUserID.equals(other)) {
				return true;
			}
		}
		return false;
	}

	private Map<String, Object> followList(JsonObject request, boolean mine) {
		String me = str(request, "UserID");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Follow f : newestFirst(server.follows)) {
			// mine (W05) keeps follows made by me and lists the followed user; otherwise (W04)
			// keeps follows of me and lists the follower. Rows whose user no longer exists are
			// dropped.
			String other = mine ? (f.userID.equals(me) ? f.concernedUserID : null)
					: (f.concernedUserID.equals(me) ? f.userID : null);
			User u = other == null ? null : server.users.get(other);
			if (u != null) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("concernedUserID", u.userID);
				row.put("concernedUserNick", nz(u.nickName));
				row.put("concernedUserPicUrl", nz(u.userPic));
				row.put("isConcerned", following(me, u.userID) ? "1" : "0");
				rows.add(row);
			}
		}
		Map<String, Object> m = ok();
		m.put("concernedUserList", page(rows, request));
		return m;
	}

	// ---- picture books, recordings, flowers, comments

	private Map<String, Object> pictureBooks(JsonObject request) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		// Listed in stored order, not newestFirst, since picture books have no time field in
		// timeOf.
		for (PictureBook p : server.pictureBooks) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("picbookID", nz(p.picbookID));
			row.put("picbookName", nz(p.picbookName));
			row.put("picbookURL", nz(p.picbookURL));
			row.put("picScene", nz(p.picScene));
			row.put("userID", nz(p.userID));
			rows.add(row);
		}
		Map<String, Object> m = ok();
		m.put("picbookList", page(rows, request));
		return m;
	}

	private List<Recording> recordingsOf(String userID) {
		List<Recording> list = new ArrayList<Recording>();
		for (Recording r : newestFirst(server.recordings)) {
			// An empty userID means every user's recordings; audios relies on this by passing "".
			if (userID.length() == 0 || userID.equals(r.userID)) {
				list.add(r);
			}
		}
		return list;
	}

	private Map<String, Object> recordings(JsonObject request) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Recording r : recordingsOf(str(request, "UserID"))) {
			User u = server.users.get(r.userID);
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("huibenID", r.huibenID);
			row.put("audioID", nz(r.audioID));
			row.put("audioName", nz(r.audioName));
			row.put("audioURL", nz(r.audioURL));
			row.put("audioLength", nz(r.audioLength));
			row.put("audioContent", nz(r.audioContent));
			row.put("userID", nz(r.userID));
			row.put("nickName", u == null ? "" : nz(u.nickName));
			row.put("userPic", u == null ? "" : nz(u.userPic));
			// age() gives "" for a missing or unparsable birthday, and the key is then left out
			// rather than sent empty.
			String age = u == null ? "" : age(u.birthDay);
			if (age.length() > 0) {
				row.put("age", age);
			}
			row.put("picbookID", nz(r.picbookID));
			row.put("picbookName", nz(r.picbookName));
			row.put("picbookURL", nz(r.picbookURL));
			row.put("picScene", nz(r.picScene));
			// flowerCnt and commentCnt are counters kept on the recording by sendFlower and
			// sendComment, not recounted here.
			row.put("flowerCnt", r.flowerCnt);
			row.put("commentCnt", r.commentCnt);
			rows.add(row);
		}
		Map<String, Object> m = ok();
		m.put("huibenList", page(rows, request));
		return m;
	}

	private Map<String, Object> audios(JsonObject request) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Recording r : recordingsOf("")) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			// The recording's picture-book URL doubles as the audio's background picture under the
			// key "backGoundPic".
			row.put("backGoundPic", nz(r.picbookURL));
			row.put("audioName", nz(r.audioName));
			row.put("audioContent", nz(r.audioContent));
			row.put("audioID", nz(r.audioID));
			row.put("audioLength", nz(r.audioLength));
			row.put("audioURL", nz(r.audioURL));
			row.put("userID", nz(r.userID));
			rows.add(row);
		}
		Map<String, Object> m = ok();
		m.put("audioList", page(rows, request));
		return m;
	}

	private Recording recording(String id) {
		for (Recording r : server.recordings) {
			if (r.huibenID.equals(id)) {
				return r;
			}
		}
		return null;
	}

	private Map<String, Object> deleteRecording(JsonObject request, String userid) {
		Recording r = recording(str(request, "HuibenID"));
		if (r == null) {
			return fail("绘本不存在");
		}
		// The query's signed-in userid takes precedence; the body's UserID is used only when the
		// query gives none.
		String actor = userid.length() > 0 ? userid : str(request, "UserID");
		if (!actor.equals(r.userID)) {
			return fail("只能删除自己的绘本");
		}
		server.recordings.remove(r);
		// Iterates over a copy so removing from server.comments does not disturb the loop; the
		// same holds for flowers below. This drops the comments and flowers that pointed at the
		// deleted recording.
		for (Comment c : new ArrayList<Comment>(server.comments)) {
			if (c.busiID.equals(r.huibenID)) {
				server.comments.remove(c);
			}
		}
		for (Flower f : new ArrayList<Flower>(server.flowers)) {
			if (f.busiID.equals(r.huibenID)) {
				server.flowers.remove(f);
			}
		}
		// The stored file is removed by the key it was published with; recordings that have no
		// fileKey skip this step.
		if (r.fileKey != null) {
			server.files.remove(r.fileKey);
		}
		return ok();
	}

	private boolean flowerToday(String userID, String busiID) {
		// LocalDate's text form is yyyy-MM-dd, the first ten characters of a now() stamp. So
		// "2024-05-01 18:30:00" matches on that day only, and a new flower is allowed after
		// midnight local time.
		String today = LocalDate.now().toString();
		for (Flower f : server.flowers) {
			if (f.userID.equals(userID) && f.busiID.equals(busiID) && f.date.startsWith(today)) {
				return true;
			}
		}
		return false;
	}

	private Map<String, Object> sendFlower(JsonObject request) {
		Recording r = recording(str(request, "BusiID"));
		String me = str(request, "UserID");
		if (r == null) {
			return fail("绘本不存在");
		}
		// The order matters: a missing recording is reported first, then self-gifting, then the
		// once-per-day limit. Only a gift that passes all three is stored and counted.
		if (me.equals(r.userID)) {
			return fail("自己不能给自己送小红花哟！");
		}
		if (flowerToday(me, r.huibenID)) {
			return fail("每天只能送一朵小红花哦！");
		}
		Flower f = new Flower();
		f.userID = me;
		f.busiID = r.huibenID;
		f.date = now();
		server.flowers.add(f);
		// The counter on the recording is bumped alongside the Flower row; recordings and
		// userHeader read the counter, not the rows.
		r.flowerCnt++;
		return ok();
	}

	private Map<String, Object> flowerState(JsonObject request) {
		Map<String, Object> m = ok();
		m.put("isFlowerget", flowerToday(str(request, "UserID"), str(request, "BusiID")) ? "1" : "0");
		return m;
	}

	private Map<String, Object> sendComment(JsonObject request) {
		Recording r = recording(str(request, "BusiID"));
		if (r == null) {
			return fail("绘本不存在");
		}
		Comment c = new Comment();
		c.modular = str(request, "Modular");
		c.busiID = r.huibenID;
		// The commenter is taken from the Concerned* fields of the body, not from UserID, and its
		// nickname and picture are stored as sent rather than looked up.
		c.userID = str(request, "ConcernedUserID");
		c.nickName = str(request, "ConcernedNickName");
		c.userPic = str(request, "ConcernedUserPic");
		c.time = now();
		c.text = str(request, "CommentText");
		server.comments.add(c);
		// Counts every comment regardless of Modular, while comments() filters by Modular, so the
		// two numbers can differ.
		r.commentCnt++;
		return ok();
	}

	private Map<String, Object> comments(JsonObject request) {
		String modular = str(request, "Modular"), busi = str(request, "BusiID");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Comment c : newestFirst(server.comments)) {
			if (c.modular.equals(modular) && c.busiID.equals(busi)) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("modular", c.modular);
				row.put("busiID", c.busiID);
				row.put("concernedUserID", c.userID);
				row.put("concernedNickname", c.nickName);
				row.put("concernedUserPic", c.userPic);
				row.put("commentTime", c.time);
				row.put("commentText", c.text);
				rows.add(row);
			}
		}
		Map<String, Object> m = ok();
		// commentCnt is the total of matching comments before paging, e.g. 23 matches with Page 2
		// gives commentCnt 23 and a list of 3.
		m.put("commentCnt", rows.size());
		m.put("commentList", page(rows, request));
		return m;
	}

	// ---- activities

	private Activity activity(String id) {
		for (Activity a : server.activities) {
			if (a.activityID.equals(id)) {
				return a;
			}
		}
		return null;
	}

	private Map<String, Object> activityRow(Activity a, String userID) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("activityID", a.activityID);
		row.put("activityName", nz(a.activityName));
		row.put("activityDESC", nz(a.activityDESC));
		row.put("activityPicURL", nz(a.activityPicURL));
		row.put("activityTime", nz(a.activityTime));
		row.put("activityType", nz(a.activityType));
		// "sign" is "1" when the given user has a signup for this activity; with no signed-in user
		// ("") it is "0" unless a signup was stored with an empty UserID.
		row.put("sign", signup(userID, a.activityID) != null ? "1" : "0");
		// The detail link is built from the server's base URL and the activity id, so it follows
		// wherever the server runs.
		row.put("detailURL", server.baseUrl + "/jalmedex/a?i=" + a.activityID);
		return row;
	}

	private Map<String, Object> activities(JsonObject request, String userid) {
		String type = str(request, "ActivityType");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Activity a : server.activities) {
			// Activities are filtered by exact ActivityType and listed in stored order.
			if (a.activityType.equals(type)) {
				rows.add(activityRow(a, userid));
			}
		}
		Map<String, Object> m = ok();
		if (!rows.isEmpty()) { // none of this type: no list, the screens say "当前没有…活动"
			m.put("activityList", page(rows, request));
		}
		return m;
	}

	private Signup signup(String userID, String activityID) {
		for (Signup x : server.signups) {
			if (x.userID.equals(userID) && x.activityID.equals(activityID)) {
				return x;
			}
		}
		return null;
	}

	private Map<String, Object> signUp(JsonObject request) {
		String me = str(request, "UserID"), id = str(request, "ActivityID");
		// Signing up needs an existing activity and no earlier signup by this user; the name,
		// contact and other details are stored as sent.
		if (activity(id) == null) {
			return fail("活动不存在");
		}
		if (signup(me, id) != null) {
			return fail("已经报名");
		}
		Signup x = new Signup();
		x.userID = me;
		x.activityID = id;
		x.activityName = str(request, "ActivityName");
		x.name = str(request, "Name");
		x.linknumber = str(request, "Linknumber");
		x.sex = str(request, "Sex");
		x.age = str(request, "Age");
		server.signups.add(x);
		return ok();
	}

	private Map<String, Object> cancelSignUp(JsonObject request) {
		Signup x = signup(str(request, "UserID"), str(request, "ActivityID"));
		if (x == null) {
			return fail("还没有报名");
		}
		server.signups.remove(x);
		return ok();
	}

	private Map<String, Object> signUpState(JsonObject request) {
		Map<String, Object> m = ok();
		// "1" when this user has a signup for this activity, otherwise "0".
		m.put("isSign", signup(str(request, "UserID"), str(request, "ActivityID")) != null ? "1" : "0");
		return m;
	}

	private Map<String, Object> readSignUp(JsonObject request) {
		Signup x = signup(str(request, "UserID"), str(request, "ActivityID"));
		if (x == null) {
			return fail("还没有报名");
		}
		Map<String, Object> m = ok();
		m.put("name", x.name);
		m.put("linknumber", x.linknumber);
		m.put("sex", x.sex);
		m.put("age", x.age);
		return m;
	}

	private Favourite favourite(String userID, String activityID) {
		for (Favourite f : server.favourites) {
			if (f.userID.equals(userID) && f.activityID.equals(activityID)) {
				return f;
			}
		}
		return null;
	}

	private Map<String, Object> addFavourite(JsonObject request) {
		String me = str(request, "UserID"), id = str(request, "ActivityID");
		if (activity(id) == null) {
			return fail("活动不存在");
		}
		// At most one favourite per user and activity; a second add fails instead of duplicating.
		if (favourite(me, id) != null) {
			return fail("已经收藏");
		}
		Favourite f = new Favourite();
		f.userID = me;
		f.activityID = id;
		f.time = now();
		server.favourites.add(f);
		return ok();
	}

	private Map<String, Object> removeFavourite(JsonObject request) {
		Favourite f = favourite(str(request, "UserID"), str(request, "ActivityID"));
		if (f == null) {
			return fail("还没有收藏");
		}
		server.favourites.remove(f);
		return ok();
	}

	private Map<String, Object> favouriteState(JsonObject request) {
		Map<String, Object> m = ok();
		m.put("isStore", favourite(str(request, "UserID"), str(request, "ActivityID")) != null ? "1" : "0");
		return m;
	}

	private Map<String, Object> myFavourites(JsonObject request) {
		String me = str(request, "UserID");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Favourite f : newestFirst(server.favourites)) {
			// Favourites whose activity no longer exists are skipped, so the page can hold fewer
			// rows than favourites stored.
			Activity a = activity(f.activityID);
			if (f.userID.equals(me) && a != null) {
				rows.add(activityRow(a, me));
			}
		}
		Map<String, Object> m = ok();
		m.put("activityList", page(rows, request));
		return m;
	}

	// ---- radio

	private Channel channelById(String id) {
		for (Channel c : server.channels) {
			if (c.channelID.equals(id)) {
				return c;
			}
		}
		return null;
	}

	private Program program(String id) {
		for (Program p : server.programs) {
			if (p.programID.equals(id)) {
				return p;
			}
		}
		return null;
	}

	/**
	 * Fills the caller's map, so channel() can pass ok() and get the counts merged into the
	 * response. programCnt and playCnt are recomputed from the programs on each call: two programs
	 * with 5 and 7 plays give 2 and 12.
	 */
	private Map<String, Object> channelRow(Channel c, Map<String, Object> row) {
		int programs = 0, plays = 0;
		for (Program p : server.programs) {
			if (p.channelID.equals(c.channelID)) {
				programs++;
				plays += p.playCnt;
			}
		}
		row.put("channelID", c.channelID);
		row.put("channelName", nz(c.channelName));
		row.put("channelDesc", nz(c.channelDesc));
		row.put("channelPic", nz(c.channelPic));
		row.put("programCnt", programs);
		row.put("playCnt", plays);
		return row;
	}

	private Map<String, Object> channels(JsonObject request, String userid) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Channel c : server.channels) {
			Map<String, Object> row = channelRow(c, new LinkedHashMap<String, Object>());
			// Subscription state is for the query's signed-in user; with none, every channel shows
			// "0" unless a subscription was stored with an empty UserID.
			row.put("isSubscribe", subscription(userid, c.channelID) != null ? "1" : "0");
			rows.add(row);
		}
		Map<String, Object> m = ok();
		m.put("channelList", page(rows, request));
		return m;
	}

	private Map<String, Object> channel(JsonObject request) {
		Channel c = channelById(str(request, "ChannelID"));
		if (c == null) {
			return fail("频道不存在");
		}
		Map<String, Object> m = channelRow(c, ok());
		m.put("backgroundPic", nz(c.backgroundPic));
		m.put("dJpic", nz(c.dJpic));
		m.put("dJname", nz(c.dJname));
		m.put("dJdesc", nz(c.dJdesc));
		return m;
	}

	private Map<String, Object> programs(JsonObject request) {
		String id = str(request, "ChannelID");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Program p : server.programs) {
			if (p.channelID.equals(id)) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("programID", p.programID);
				row.put("programName", nz(p.programName));
				row.put("programPic", nz(p.programPic));
				row.put("programURL", nz(p.programURL));
				row.put("description", nz(p.description));
				row.put("playCnt", p.playCnt);
				rows.add(row);
			}
		}
		Map<String, Object> m = ok();
		m.put("programList", page(rows, request));
		return m;
	}

	private Subscription subscription(String userID, String channelID) {
		for (Subscription x : server.subscriptions) {
			if (x.userID.equals(userID) && x.channelID.equals(channelID)) {
				return x;
			}
		}
		return null;
	}

	private Map<String, Object> subscribe(JsonObject request) {
		String me = str(request, "UserID"), id = str(request, "ChannelID");
		if (channelById(id) == null) {
			return fail("频道不存在");
		}
		// At most one subscription per user and channel; a second subscribe fails.
		if (subscription(me, id) != null) {
			return fail("已经订阅");
		}
		Subscription x = new Subscription();
		x.userID = me;
		x.channelID = id;
		x.created = now();
		server.subscriptions.add(x);
		return ok();
	}

	private Map<String, Object> unsubscribe(JsonObject request) {
		Subscription x = subscription(str(request, "UserID"), str(request, "ChannelID"));
		if (x == null) {
			return fail("还没有订阅");
		}
		server.subscriptions.remove(x);
		return ok();
	}

	private Map<String, Object> subscribeState(JsonObject request) {
		Map<String, Object> m = ok();
		m.put("isSubscribe", subscription(str(request, "UserID"), str(request, "ChannelID")) != null ? "1" : "0");
		return m;
	}

	private Map<String, Object> mySubscriptions(JsonObject request) {
		String me = str(request, "UserID");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Subscription x : newestFirst(server.subscriptions)) {
			Channel c = channelById(x.channelID);
			// Subscriptions to channels that no longer exist are skipped; these rows carry no
			// isSubscribe key.
			if (x.userID.equals(me) && c != null) {
				rows.add(channelRow(c, new LinkedHashMap<String, Object>()));
			}
		}
		Map<String, Object> m = ok();
		m.put("channelList", page(rows, request));
		return m;
	}

	/**
	 * Builds the log entry from the body alone; the program name and URL are stored as the client
	 * sent them, not taken from the Program.
	 */
	private PlayRecord playRecord(JsonObject request) {
		PlayRecord r = new PlayRecord();
		r.userID = str(request, "UserID");
		r.programID = str(request, "ProgramID");
		r.programName = str(request, "ProgramName");
		r.programURL = str(request, "ProgramURL");
		return r;
	}

	private Map<String, Object> programOpened(JsonObject request) {
		Program p = program(str(request, "ProgramID"));
		if (p == null) {
			return fail("节目不存在");
		}
		// An open counts as a play only when the program exists; the counter feeds the playCnt
		// that channelRow sums.
		p.playCnt++;
		server.plays.add(playRecord(request));
		return ok();
	}

	private Map<String, Object> programDownloaded(JsonObject request) {
		// Downloads are logged without checking that the program exists and do not change playCnt.
		server.downloads.add(playRecord(request));
		return ok();
	}

	// ---- misc

	private Map<String, Object> startPictures() {
		// An empty list is reported as a failure, not as an empty success; the full list is
		// returned without paging.
		if (server.startPictures.isEmpty()) {
			return fail("没有启动图片");
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (StartPicture p : server.startPictures) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("picUrl", p.picUrl);
			rows.add(row);
		}
		Map<String, Object> m = ok();
		m.put("firstPicList", rows);
		return m;
	}

	private Map<String, Object> feedback(JsonObject request) {
		Feedback f = new Feedback();
		f.userID = str(request, "UserID");
		f.text = str(request, "Text");
		server.feedback.add(f);
		return ok();
	}

	private Map<String, Object> appUpdate() {
		Map<String, Object> m = ok();
		// Answers with whatever server.appUpdate holds, with unset fields as ""; no version
		// comparison is done here.
		m.put("Version", nz(server.appUpdate.version));
		m.put("DownloadURL", nz(server.appUpdate.downloadURL));
		m.put("Description", nz(server.appUpdate.description));
		return m;
	}

	// ---- uploads

	private Map<String, Object> uploadToken(JsonObject request) {
		Map<String, Object> m = ok();
		// The token is made by the server from the bucket, key and callback fields the client
		// sends.
		m.put("token", server.uploadToken(str(request, "Bucket"), str(request, "Key"), str(request, "callbackUrl"),
				str(request, "callbackBody")));
		return m;
	}

	private Map<String, Object> publish(JsonObject request) {
		User u = server.users.get(str(request, "UserID"));
		if (u == null) {
			return fail("用户不存在");
		}
		// AudioURL carries a storage key, not a URL; fileUrl turns it into the public URL, and the
		// key is kept so deleteRecording can remove the file.
		String key = str(request, "AudioURL");
		Recording r = new Recording();
		// The new id serves as both huibenID and audioID.
		r.huibenID = server.nextId("recording");
		r.audioID = r.huibenID;
		r.audioName = str(request, "AudioName");
		r.audioURL = server.fileUrl(key);
		r.fileKey = key;
		String length = str(request, "AudioLength");
		try {
			// Rounds a numeric length to a whole number, e.g. "12.6" becomes "13"; text that does
			// not parse is kept unchanged.
			length = String.valueOf(Math.round(Double.parseDouble(length)));
		} catch (NumberFormatException e) {
			// kept as sent
		}
		r.audioLength = length;
		r.audioContent = "";
		r.userID = u.userID;
		r.picbookID = str(request, "PicbookID");
		r.picbookName = str(request, "PicbookName");
		r.picbookURL = str(request, "PicbookURL");
		r.picScene = str(request, "PicScene");
		r.created = now();
		server.recordings.add(r);
		Map<String, Object> m = ok();
		// The published audio's URL is returned under the key "userPicURL", the same key
		// setPicture uses.
		m.put("userPicURL", r.audioURL);
		return m;
	}

	/** A studio work: the child's details, the uploaded file and the user when signed in. */
	private Map<String, Object> publishStudioWork(JsonObject request) {
		String userID = str(request, "UserID");
		// UserID may be empty (no signed-in user) and the work is then stored without a user; a
		// non-empty id must exist.
		if (userID.length() > 0 && !server.users.containsKey(userID)) {
			return fail("用户不存在");
		}
		String key = str(request, "AudioURL");
		StudioWork w = new StudioWork();
		w.userID = userID;
		w.audioName = str(request, "AudioName");
		w.name = str(request, "Name");
		w.age = str(request, "Age");
		w.sex = str(request, "Sex");
		w.linknumber = str(request, "Linknumber");
		w.audioURL = server.fileUrl(key);
		w.fileKey = key;
		server.studioWorks.add(w);
		Map<String, Object> m = ok();
		m.put("userPicURL", w.audioURL);
		return m;
	}

	private Map<String, Object> setPicture(JsonObject request, boolean background) {
		User u = server.users.get(str(request, "UserID"));
		if (u == null) {
			return fail("用户不存在");
		}
		// Key is a storage key turned into a URL. T06 sets the background picture and T05 the
		// avatar; either way the URL is returned.
		String url = server.fileUrl(str(request, "Key"));
		if (background) {
			u.backGroundPIC = url;
		} else {
			u.userPic = url;
		}
		Map<String, Object> m = ok();
		m.put("userPicURL", url);
		return m;
	}

	// ---- helpers

	private User userByPhone(String phone) {
		// Linear scan returning the first user whose phone matches; register and sendCode keep
		// phones unique.
		for (User u : server.users.values()) {
			if (phone.equals(u.phone)) {
				return u;
			}
		}
		return null;
	}

	/**
	 * Response for a successful sign-in (password or third-party); age is worked out from the
	 * stored birthday each time.
	 */
	private Map<String, Object> userRecord(User u) {
		Map<String, Object> m = ok();
		m.put("userID", u.userID);
		m.put("nickName", nz(u.nickName));
		m.put("realName", nz(u.realName));
		m.put("userPic", nz(u.userPic));
		m.put("backGroundPIC", nz(u.backGroundPIC));
		m.put("age", age(u.birthDay));
		m.put("description", nz(u.description));
		return m;
	}

	/** Whole years since a yyyy-MM-dd birthday, "" when unknown. */
	static String age(String birthDay) {
		try {
			// Period counts whole years, so "2015-06-01" on 2020-05-31 gives "4". A null or badly
			// formatted birthday throws and ends in the catch, giving "".
			return String.valueOf(Period.between(LocalDate.parse(birthDay), LocalDate.now()).getYears());
		} catch (Exception e) {
			return "";
		}
	}

	static Map<String, Object> ok() {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		// Codes are strings, "0" for success, and every success carries an empty errorMessage;
		// LinkedHashMap keeps these two keys first, ahead of the fields callers add.
		m.put("responseCode", "0");
		m.put("errorMessage", "");
		return m;
	}

	/**
	 * "1" marks failure and the message goes to the client as its error text.
	 */
	static Map<String, Object> fail(String message) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("responseCode", "1");
		m.put("errorMessage", message);
		return m;
	}

	static String now() {
		return LocalDateTime.now().format(TIME);
	}

	/** A body field as text: strings as they are, numbers as written, "" when absent or null. */
	static String str(JsonObject request, String key) {
		JsonElement e = request.get(key);
		// JSON null, arrays and objects all read as "", so handlers never see null and can call
		// equals or length() on the result.
		return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
	}

	private static String nz(String v) {
		return v == null ? "" : v;
	}

	/** Page of 10; Page -1 (or any page below 0) is the first page. */
	private static <T> List<T> page(List<T> rows, JsonObject request) {
		int page;
		try {
			// Page is zero-based; a missing or non-numeric Page gives the first page, and
			// negatives are clamped to 0.
			page = Math.max(0, Integer.parseInt(str(request, "Page")));
		} catch (NumberFormatException e) {
			page = 0;
		}
		// Both ends are clamped to the list size, so a page past the end is empty rather than an
		// error. For 25 rows, Page 2 gives rows 20 to 24 and Page 3 gives none. The slice is
		// copied into a new list.
		int from = Math.min(rows.size(), page * PAGE_SIZE);
		return new ArrayList<T>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
	}

	/** Newest first: by the time field, later additions first among equal times. */
	private static <T> List<T> newestFirst(List<T> list) {
		List<T> out = new ArrayList<T>(list);
		// Reversing first and then sorting stably (Collections.sort keeps equal elements in order)
		// puts later additions first among equal timestamps, e.g. two follows made in the same
		// second.
		Collections.reverse(out);
		Collections.sort(out, new Comparator<T>() {
			@Override
			public int compare(T a, T b) {
				// b before a gives descending text order, which is newest first because of the
				// TIME pattern. Items with no time sort as "" and fall to the end.
				return nz(timeOf(b)).compareTo(nz(timeOf(a)));
			}
		});
		return out;
	}

	private static String timeOf(Object o) {
		if (o instanceof Recording) return ((Recording) o).created;
		if (o instanceof Follow) return ((Follow) o).created;
		if (o instanceof Comment) return ((Comment) o).time;
		if (o instanceof Subscription) return ((Subscription) o).created;
		if (o instanceof Favourite) return ((Favourite) o).time;
		// Types not listed have no time, so newestFirst leaves them only reversed, in
		// latest-added-first order.
		return "";
	}
}
