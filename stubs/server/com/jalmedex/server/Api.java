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

	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	static final int PAGE_SIZE = 10;
	static final long SMS_VALID_MS = 10 * 60 * 1000L;

	private final BackendServer s;
	private final Random random = new Random();

	Api(BackendServer server) {
		this.s = server;
	}

	/** Answers one request; userid is the query's userid (the signed-in user, "" when none). */
	Map<String, Object> handle(JsonObject b, String userid) {
		String type = str(b, "RequestType");
		switch (type) {
		case "A01": return login(b);
		case "A02": return register(b);
		case "A03": return usage(b);
		case "A05": return saveProfile(b);
		case "A06": return sendCode(b);
		case "A09": return thirdPartyLogin(b);
		case "A10": return resetPassword(b);
		case "W02": return userInfo(b);
		case "W03": return mySubscriptions(b);
		case "W04": return followList(b, false);
		case "W05": return followList(b, true);
		case "W07": return myFavourites(b);
		case "W09": return profile(b);
		case "B01": return pictureBooks(b);
		case "B02": return recordings(b);
		case "B03": return audios(b);
		case "C01": return deleteRecording(b, userid);
		case "C02": return sendFlower(b);
		case "C03": return follow(b);
		case "C04": return unfollow(b);
		case "C05": return sendComment(b);
		case "C06": return comments(b);
		case "C09": return activities(b, userid);
		case "C11": return signUp(b);
		case "C12": return cancelSignUp(b);
		case "C13": return signUpState(b);
		case "C14": return readSignUp(b);
		case "C15": return addFavourite(b);
		case "C16": return removeFavourite(b);
		case "C17": return favouriteState(b);
		case "D01": return channels(b, userid);
		case "D02": return channel(b);
		case "D03": return programs(b);
		case "D04": return subscribe(b);
		case "D05": return unsubscribe(b);
		case "D07": return programOpened(b);
		case "D08": return programDownloaded(b);
		case "D09": return subscribeState(b);
		case "D12": return userHeader(b);
		case "D13": return flowerState(b);
		case "E01": return startPictures();
		case "E02": return feedback(b);
		case "E03": return appUpdate();
		case "E04": return device(b);
		case "F01": return uploadToken(b);
		case "T03": return publish(b);
		case "T04": return publishStudioWork(b);
		case "T05": return setPicture(b, false);
		case "T06": return setPicture(b, true);
		default:
			System.err.println("[server] unsupported RequestType " + type);
			return fail("unsupported");
		}
	}

	// ---- accounts

	private Map<String, Object> login(JsonObject b) {
		User u = userByPhone(str(b, "PhoneNumber"));
		if (u == null || !u.password.equals(str(b, "Password"))) {
			return fail("手机号或密码错误");
		}
		return userRecord(u);
	}

	private Map<String, Object> register(JsonObject b) {
		String phone = str(b, "PhoneNumber");
		if (userByPhone(phone) != null) {
			return fail("该手机号已注册");
		}
		String err = useCode(phone, "C01", str(b, "MScode"));
		if (err != null) {
			return fail(err);
		}
		User u = new User();
		u.userID = s.nextId("user");
		u.phone = phone;
		u.password = str(b, "Password");
		s.users.put(u.userID, u);
		return ok();
	}

	private Map<String, Object> resetPassword(JsonObject b) {
		String phone = str(b, "PhoneNumber");
		User u = userByPhone(phone);
		if (u == null) {
			return fail("该手机号未注册");
		}
		String err = useCode(phone, "C03", str(b, "MScode"));
		if (err != null) {
			return fail(err);
		}
		u.password = str(b, "Password");
		return ok();
	}

	private Map<String, Object> sendCode(JsonObject b) {
		String phone = str(b, "PhoneNumber");
		String purpose = str(b, "SourceType");
		if (!phone.matches("1\\d{10}")) {
			return fail("请输入正确的手机号码");
		}
		if ("C01".equals(purpose) && userByPhone(phone) != null) {
			return fail("该手机号已注册");
		}
		if ("C03".equals(purpose) && userByPhone(phone) == null) {
			return fail("该手机号未注册");
		}
		SmsCode c = new SmsCode();
		c.phone = phone;
		c.purpose = purpose;
		c.code = String.format("%06d", random.nextInt(1000000));
		c.expires = System.currentTimeMillis() + SMS_VALID_MS;
		s.smsCodes.add(c);
		System.out.println("[server] SMS code for " + phone + ": " + c.code);
		return ok();
	}

	/** Marks the newest matching code used; returns the error text or null. */
	private String useCode(String phone, String purpose, String code) {
		for (int i = s.smsCodes.size() - 1; i >= 0; i--) {
			SmsCode c = s.smsCodes.get(i);
			if (c.phone.equals(phone) && c.purpose.equals(purpose)) {
				if (c.used || !c.code.equals(code)) {
					return "验证码错误";
				}
				if (c.expires < System.currentTimeMillis()) {
					return "验证码已过期";
				}
				c.used = true;
				return null;
			}
		}
		return "验证码错误";
	}

	private Map<String, Object> thirdPartyLogin(JsonObject b) {
		String type = str(b, "LoginType"), uid = str(b, "Uid");
		User u = null;
		for (Binding x : s.bindings) {
			if (x.loginType.equals(type) && x.uid.equals(uid)) {
				u = s.users.get(x.userID);
			}
		}
		if (u == null) {
			u = new User();
			u.userID = s.nextId("user");
			u.nickName = str(b, "Uname");
			u.userPic = str(b, "Url");
			s.users.put(u.userID, u);
			Binding x = new Binding();
			x.loginType = type;
			x.uid = uid;
			x.userID = u.userID;
			s.bindings.add(x);
		}
		return userRecord(u);
	}

	private Map<String, Object> usage(JsonObject b) {
		Usage r = new Usage();
		r.sign = UUID.randomUUID().toString().replace("-", "");
		s.usage.add(r);
		Map<String, Object> m = ok();
		m.put("sign", r.sign);
		return m;
	}

	private Map<String, Object> saveProfile(JsonObject b) {
		User u = s.users.get(str(b, "UserID"));
		if (u == null) {
			return fail("用户不存在");
		}
		u.realName = str(b, "RealName");
		u.nickName = str(b, "NickName");
		u.sex = str(b, "Sex");
		u.birthDay = str(b, "BirthDay");
		u.province = str(b, "Province");
		u.city = str(b, "City");
		u.description = str(b, "Description");
		return ok();
	}

	private Map<String, Object> profile(JsonObject b) {
		User u = s.users.get(str(b, "UserID"));
		if (u == null) {
			return fail("用户不存在");
		}
		Map<String, Object> m = ok();
		m.put("userPic", nz(u.userPic));
		m.put("realName", nz(u.realName));
		m.put("nickName", nz(u.nickName));
		m.put("description", nz(u.description));
		m.put("sex", nz(u.sex));
		m.put("birthDay", nz(u.birthDay));
		m.put("city", nz(u.city));
		return m;
	}

	private Map<String, Object> userInfo(JsonObject b) {
		User u = s.users.get(str(b, "UserID"));
		if (u == null) {
			return fail("用户不存在");
		}
		Map<String, Object> m = header(u);
		m.put("isConcerned", following(str(b, "CurUserID"), u.userID) ? "1" : "0");
		return m;
	}

	private Map<String, Object> userHeader(JsonObject b) {
		User u = s.users.get(str(b, "ConcernedUserID"));
		if (u == null) {
			return fail("用户不存在");
		}
		Map<String, Object> m = header(u);
		int attention = 0, fans = 0, flowers = 0;
		for (Follow f : s.follows) {
			if (f.userID.equals(u.userID)) {
				attention++;
			}
			if (f.concernedUserID.equals(u.userID)) {
				fans++;
			}
		}
		for (Recording r : s.recordings) {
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

	private Map<String, Object> device(JsonObject b) {
		String phoneID = str(b, "PhoneID");
		Device d = null;
		for (Device x : s.devices) {
			if (x.phoneID.equals(phoneID)) {
				d = x;
			}
		}
		if (d == null) {
			d = new Device();
			d.phoneID = phoneID;
			s.devices.add(d);
		}
		d.userID = str(b, "UserID");
		d.source = str(b, "Source");
		d.version = str(b, "Version");
		d.model = str(b, "PhoneModel");
		d.os = str(b, "PhoneSys");
		return ok();
	}

	// ---- follows

	private Map<String, Object> follow(JsonObject b) {
		String me = str(b, "UserID"), other = str(b, "ConcernedUserID");
		if (me.equals(other)) {
			return fail("不能关注自己");
		}
		if (!s.users.containsKey(me) || !s.users.containsKey(other)) {
			return fail("用户不存在");
		}
		if (following(me, other)) {
			return fail("已经关注");
		}
		Follow f = new Follow();
		f.userID = me;
		f.concernedUserID = other;
		f.created = now();
		s.follows.add(f);
		return ok();
	}

	private Map<String, Object> unfollow(JsonObject b) {
		String me = str(b, "UserID"), other = str(b, "ConcernedUserID");
		for (Follow f : s.follows) {
			if (f.userID.equals(me) && f.concernedUserID.equals(other)) {
				s.follows.remove(f);
				return ok();
			}
		}
		return fail("还没有关注");
	}

	private boolean following(String me, String other) {
		for (Follow f : s.follows) {
			if (f.userID.equals(me) && f.concernedUserID.equals(other)) {
				return true;
			}
		}
		return false;
	}

	private Map<String, Object> followList(JsonObject b, boolean mine) {
		String me = str(b, "UserID");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Follow f : newestFirst(s.follows)) {
			String other = mine ? (f.userID.equals(me) ? f.concernedUserID : null)
					: (f.concernedUserID.equals(me) ? f.userID : null);
			User u = other == null ? null : s.users.get(other);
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
		m.put("concernedUserList", page(rows, b));
		return m;
	}

	// ---- picture books, recordings, flowers, comments

	private Map<String, Object> pictureBooks(JsonObject b) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (PictureBook p : s.pictureBooks) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("picbookID", nz(p.picbookID));
			row.put("picbookName", nz(p.picbookName));
			row.put("picbookURL", nz(p.picbookURL));
			row.put("picScene", nz(p.picScene));
			row.put("userID", nz(p.userID));
			rows.add(row);
		}
		Map<String, Object> m = ok();
		m.put("picbookList", page(rows, b));
		return m;
	}

	private List<Recording> recordingsOf(String userID) {
		List<Recording> list = new ArrayList<Recording>();
		for (Recording r : newestFirst(s.recordings)) {
			if (userID.length() == 0 || userID.equals(r.userID)) {
				list.add(r);
			}
		}
		return list;
	}

	private Map<String, Object> recordings(JsonObject b) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Recording r : recordingsOf(str(b, "UserID"))) {
			User u = s.users.get(r.userID);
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
			String age = u == null ? "" : age(u.birthDay);
			if (age.length() > 0) {
				row.put("age", age);
			}
			row.put("picbookID", nz(r.picbookID));
			row.put("picbookName", nz(r.picbookName));
			row.put("picbookURL", nz(r.picbookURL));
			row.put("picScene", nz(r.picScene));
			row.put("flowerCnt", r.flowerCnt);
			row.put("commentCnt", r.commentCnt);
			rows.add(row);
		}
		Map<String, Object> m = ok();
		m.put("huibenList", page(rows, b));
		return m;
	}

	private Map<String, Object> audios(JsonObject b) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Recording r : recordingsOf("")) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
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
		m.put("audioList", page(rows, b));
		return m;
	}

	private Recording recording(String id) {
		for (Recording r : s.recordings) {
			if (r.huibenID.equals(id)) {
				return r;
			}
		}
		return null;
	}

	private Map<String, Object> deleteRecording(JsonObject b, String userid) {
		Recording r = recording(str(b, "HuibenID"));
		if (r == null) {
			return fail("绘本不存在");
		}
		String actor = userid.length() > 0 ? userid : str(b, "UserID");
		if (!actor.equals(r.userID)) {
			return fail("只能删除自己的绘本");
		}
		s.recordings.remove(r);
		for (Comment c : new ArrayList<Comment>(s.comments)) {
			if (c.busiID.equals(r.huibenID)) {
				s.comments.remove(c);
			}
		}
		for (Flower f : new ArrayList<Flower>(s.flowers)) {
			if (f.busiID.equals(r.huibenID)) {
				s.flowers.remove(f);
			}
		}
		if (r.fileKey != null) {
			s.files.remove(r.fileKey);
		}
		return ok();
	}

	private boolean flowerToday(String userID, String busiID) {
		String today = LocalDate.now().toString();
		for (Flower f : s.flowers) {
			if (f.userID.equals(userID) && f.busiID.equals(busiID) && f.date.startsWith(today)) {
				return true;
			}
		}
		return false;
	}

	private Map<String, Object> sendFlower(JsonObject b) {
		Recording r = recording(str(b, "BusiID"));
		String me = str(b, "UserID");
		if (r == null) {
			return fail("绘本不存在");
		}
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
		s.flowers.add(f);
		r.flowerCnt++;
		return ok();
	}

	private Map<String, Object> flowerState(JsonObject b) {
		Map<String, Object> m = ok();
		m.put("isFlowerget", flowerToday(str(b, "UserID"), str(b, "BusiID")) ? "1" : "0");
		return m;
	}

	private Map<String, Object> sendComment(JsonObject b) {
		Recording r = recording(str(b, "BusiID"));
		if (r == null) {
			return fail("绘本不存在");
		}
		Comment c = new Comment();
		c.modular = str(b, "Modular");
		c.busiID = r.huibenID;
		c.userID = str(b, "ConcernedUserID");
		c.nickName = str(b, "ConcernedNickName");
		c.userPic = str(b, "ConcernedUserPic");
		c.time = now();
		c.text = str(b, "CommentText");
		s.comments.add(c);
		r.commentCnt++;
		return ok();
	}

	private Map<String, Object> comments(JsonObject b) {
		String modular = str(b, "Modular"), busi = str(b, "BusiID");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Comment c : newestFirst(s.comments)) {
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
		m.put("commentCnt", rows.size());
		m.put("commentList", page(rows, b));
		return m;
	}

	// ---- activities

	private Activity activity(String id) {
		for (Activity a : s.activities) {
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
		row.put("sign", signup(userID, a.activityID) != null ? "1" : "0");
		row.put("detailURL", s.baseUrl + "/jalmedex/a?i=" + a.activityID);
		return row;
	}

	private Map<String, Object> activities(JsonObject b, String userid) {
		String type = str(b, "ActivityType");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Activity a : s.activities) {
			if (a.activityType.equals(type)) {
				rows.add(activityRow(a, userid));
			}
		}
		Map<String, Object> m = ok();
		if (!rows.isEmpty()) { // none of this type: no list, the screens say "当前没有…活动"
			m.put("activityList", page(rows, b));
		}
		return m;
	}

	private Signup signup(String userID, String activityID) {
		for (Signup x : s.signups) {
			if (x.userID.equals(userID) && x.activityID.equals(activityID)) {
				return x;
			}
		}
		return null;
	}

	private Map<String, Object> signUp(JsonObject b) {
		String me = str(b, "UserID"), id = str(b, "ActivityID");
		if (activity(id) == null) {
			return fail("活动不存在");
		}
		if (signup(me, id) != null) {
			return fail("已经报名");
		}
		Signup x = new Signup();
		x.userID = me;
		x.activityID = id;
		x.activityName = str(b, "ActivityName");
		x.name = str(b, "Name");
		x.linknumber = str(b, "Linknumber");
		x.sex = str(b, "Sex");
		x.age = str(b, "Age");
		s.signups.add(x);
		return ok();
	}

	private Map<String, Object> cancelSignUp(JsonObject b) {
		Signup x = signup(str(b, "UserID"), str(b, "ActivityID"));
		if (x == null) {
			return fail("还没有报名");
		}
		s.signups.remove(x);
		return ok();
	}

	private Map<String, Object> signUpState(JsonObject b) {
		Map<String, Object> m = ok();
		m.put("isSign", signup(str(b, "UserID"), str(b, "ActivityID")) != null ? "1" : "0");
		return m;
	}

	private Map<String, Object> readSignUp(JsonObject b) {
		Signup x = signup(str(b, "UserID"), str(b, "ActivityID"));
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
		for (Favourite f : s.favourites) {
			if (f.userID.equals(userID) && f.activityID.equals(activityID)) {
				return f;
			}
		}
		return null;
	}

	private Map<String, Object> addFavourite(JsonObject b) {
		String me = str(b, "UserID"), id = str(b, "ActivityID");
		if (activity(id) == null) {
			return fail("活动不存在");
		}
		if (favourite(me, id) != null) {
			return fail("已经收藏");
		}
		Favourite f = new Favourite();
		f.userID = me;
		f.activityID = id;
		f.time = now();
		s.favourites.add(f);
		return ok();
	}

	private Map<String, Object> removeFavourite(JsonObject b) {
		Favourite f = favourite(str(b, "UserID"), str(b, "ActivityID"));
		if (f == null) {
			return fail("还没有收藏");
		}
		s.favourites.remove(f);
		return ok();
	}

	private Map<String, Object> favouriteState(JsonObject b) {
		Map<String, Object> m = ok();
		m.put("isStore", favourite(str(b, "UserID"), str(b, "ActivityID")) != null ? "1" : "0");
		return m;
	}

	private Map<String, Object> myFavourites(JsonObject b) {
		String me = str(b, "UserID");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Favourite f : newestFirst(s.favourites)) {
			Activity a = activity(f.activityID);
			if (f.userID.equals(me) && a != null) {
				rows.add(activityRow(a, me));
			}
		}
		Map<String, Object> m = ok();
		m.put("activityList", page(rows, b));
		return m;
	}

	// ---- radio

	private Channel channelById(String id) {
		for (Channel c : s.channels) {
			if (c.channelID.equals(id)) {
				return c;
			}
		}
		return null;
	}

	private Program program(String id) {
		for (Program p : s.programs) {
			if (p.programID.equals(id)) {
				return p;
			}
		}
		return null;
	}

	private Map<String, Object> channelRow(Channel c, Map<String, Object> row) {
		int programs = 0, plays = 0;
		for (Program p : s.programs) {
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

	private Map<String, Object> channels(JsonObject b, String userid) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Channel c : s.channels) {
			Map<String, Object> row = channelRow(c, new LinkedHashMap<String, Object>());
			row.put("isSubscribe", subscription(userid, c.channelID) != null ? "1" : "0");
			rows.add(row);
		}
		Map<String, Object> m = ok();
		m.put("channelList", page(rows, b));
		return m;
	}

	private Map<String, Object> channel(JsonObject b) {
		Channel c = channelById(str(b, "ChannelID"));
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

	private Map<String, Object> programs(JsonObject b) {
		String id = str(b, "ChannelID");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Program p : s.programs) {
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
		m.put("programList", page(rows, b));
		return m;
	}

	private Subscription subscription(String userID, String channelID) {
		for (Subscription x : s.subscriptions) {
			if (x.userID.equals(userID) && x.channelID.equals(channelID)) {
				return x;
			}
		}
		return null;
	}

	private Map<String, Object> subscribe(JsonObject b) {
		String me = str(b, "UserID"), id = str(b, "ChannelID");
		if (channelById(id) == null) {
			return fail("频道不存在");
		}
		if (subscription(me, id) != null) {
			return fail("已经订阅");
		}
		Subscription x = new Subscription();
		x.userID = me;
		x.channelID = id;
		x.created = now();
		s.subscriptions.add(x);
		return ok();
	}

	private Map<String, Object> unsubscribe(JsonObject b) {
		Subscription x = subscription(str(b, "UserID"), str(b, "ChannelID"));
		if (x == null) {
			return fail("还没有订阅");
		}
		s.subscriptions.remove(x);
		return ok();
	}

	private Map<String, Object> subscribeState(JsonObject b) {
		Map<String, Object> m = ok();
		m.put("isSubscribe", subscription(str(b, "UserID"), str(b, "ChannelID")) != null ? "1" : "0");
		return m;
	}

	private Map<String, Object> mySubscriptions(JsonObject b) {
		String me = str(b, "UserID");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Subscription x : newestFirst(s.subscriptions)) {
			Channel c = channelById(x.channelID);
			if (x.userID.equals(me) && c != null) {
				rows.add(channelRow(c, new LinkedHashMap<String, Object>()));
			}
		}
		Map<String, Object> m = ok();
		m.put("channelList", page(rows, b));
		return m;
	}

	private PlayRecord playRecord(JsonObject b) {
		PlayRecord r = new PlayRecord();
		r.userID = str(b, "UserID");
		r.programID = str(b, "ProgramID");
		r.programName = str(b, "ProgramName");
		r.programURL = str(b, "ProgramURL");
		return r;
	}

	private Map<String, Object> programOpened(JsonObject b) {
		Program p = program(str(b, "ProgramID"));
		if (p == null) {
			return fail("节目不存在");
		}
		p.playCnt++;
		s.plays.add(playRecord(b));
		return ok();
	}

	private Map<String, Object> programDownloaded(JsonObject b) {
		s.downloads.add(playRecord(b));
		return ok();
	}

	// ---- misc

	private Map<String, Object> startPictures() {
		if (s.startPictures.isEmpty()) {
			return fail("没有启动图片");
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (StartPicture p : s.startPictures) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("picUrl", p.picUrl);
			rows.add(row);
		}
		Map<String, Object> m = ok();
		m.put("firstPicList", rows);
		return m;
	}

	private Map<String, Object> feedback(JsonObject b) {
		Feedback f = new Feedback();
		f.userID = str(b, "UserID");
		f.text = str(b, "Text");
		s.feedback.add(f);
		return ok();
	}

	private Map<String, Object> appUpdate() {
		Map<String, Object> m = ok();
		m.put("Version", nz(s.appUpdate.version));
		m.put("DownloadURL", nz(s.appUpdate.downloadURL));
		m.put("Description", nz(s.appUpdate.description));
		return m;
	}

	// ---- uploads

	private Map<String, Object> uploadToken(JsonObject b) {
		Map<String, Object> m = ok();
		m.put("token", s.uploadToken(str(b, "Bucket"), str(b, "Key"), str(b, "callbackUrl"),
				str(b, "callbackBody")));
		return m;
	}

	private Map<String, Object> publish(JsonObject b) {
		User u = s.users.get(str(b, "UserID"));
		if (u == null) {
			return fail("用户不存在");
		}
		String key = str(b, "AudioURL");
		Recording r = new Recording();
		r.huibenID = s.nextId("recording");
		r.audioID = r.huibenID;
		r.audioName = str(b, "AudioName");
		r.audioURL = s.fileUrl(key);
		r.fileKey = key;
		String length = str(b, "AudioLength");
		try {
			length = String.valueOf(Math.round(Double.parseDouble(length)));
		} catch (NumberFormatException e) {
			// kept as sent
		}
		r.audioLength = length;
		r.audioContent = "";
		r.userID = u.userID;
		r.picbookID = str(b, "PicbookID");
		r.picbookName = str(b, "PicbookName");
		r.picbookURL = str(b, "PicbookURL");
		r.picScene = str(b, "PicScene");
		r.created = now();
		s.recordings.add(r);
		Map<String, Object> m = ok();
		m.put("userPicURL", r.audioURL);
		return m;
	}

	/** A studio work: the child's details, the uploaded file and the user when signed in. */
	private Map<String, Object> publishStudioWork(JsonObject b) {
		String userID = str(b, "UserID");
		if (userID.length() > 0 && !s.users.containsKey(userID)) {
			return fail("用户不存在");
		}
		String key = str(b, "AudioURL");
		StudioWork w = new StudioWork();
		w.userID = userID;
		w.audioName = str(b, "AudioName");
		w.name = str(b, "Name");
		w.age = str(b, "Age");
		w.sex = str(b, "Sex");
		w.linknumber = str(b, "Linknumber");
		w.audioURL = s.fileUrl(key);
		w.fileKey = key;
		s.studioWorks.add(w);
		Map<String, Object> m = ok();
		m.put("userPicURL", w.audioURL);
		return m;
	}

	private Map<String, Object> setPicture(JsonObject b, boolean background) {
		User u = s.users.get(str(b, "UserID"));
		if (u == null) {
			return fail("用户不存在");
		}
		String url = s.fileUrl(str(b, "Key"));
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
		for (User u : s.users.values()) {
			if (phone.equals(u.phone)) {
				return u;
			}
		}
		return null;
	}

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
			return String.valueOf(Period.between(LocalDate.parse(birthDay), LocalDate.now()).getYears());
		} catch (Exception e) {
			return "";
		}
	}

	static Map<String, Object> ok() {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("responseCode", "0");
		m.put("errorMessage", "");
		return m;
	}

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
	static String str(JsonObject b, String key) {
		JsonElement e = b.get(key);
		return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
	}

	private static String nz(String v) {
		return v == null ? "" : v;
	}

	/** Page of 10; Page -1 (or any page below 0) is the first page. */
	private static <T> List<T> page(List<T> rows, JsonObject b) {
		int page;
		try {
			page = Math.max(0, Integer.parseInt(str(b, "Page")));
		} catch (NumberFormatException e) {
			page = 0;
		}
		int from = Math.min(rows.size(), page * PAGE_SIZE);
		return new ArrayList<T>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
	}

	/** Newest first: by the time field, later additions first among equal times. */
	private static <T> List<T> newestFirst(List<T> list) {
		List<T> out = new ArrayList<T>(list);
		Collections.reverse(out);
		Collections.sort(out, new Comparator<T>() {
			@Override
			public int compare(T a, T b) {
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
		return "";
	}
}
