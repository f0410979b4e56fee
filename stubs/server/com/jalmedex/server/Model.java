// Replacement of what the backend holds (test host; the real backend can't be had here).
package com.jalmedex.server;

import java.util.List;

/** What the replacement backend holds; field names follow the reply keys where there is one. */
public final class Model {

	private Model() {
	}

	public static class User {
		public String userID, phone, password, nickName, realName, sex, birthDay, province, city,
				description, userPic, backGroundPIC;
	}

	/** Third-party sign-in (A09) tied to a user. */
	public static class Binding {
		public String loginType, uid, userID;
	}

	public static class SmsCode {
		public String phone, purpose, code;
		public long expires;
		public boolean used;
	}

	public static class Follow {
		public String userID, concernedUserID, created;
	}

	public static class PictureBook {
		public String picbookID, picbookName, picbookURL, picScene, userID;
	}

	/** A published recording ("huiben"). */
	public static class Recording {
		public String huibenID, audioID, audioName, audioURL, audioLength, audioContent, userID,
				picbookID, picbookName, picbookURL, picScene, created, fileKey;
		public int flowerCnt, commentCnt;
	}

	/** A work published from the recording studio (T04). */
	public static class StudioWork {
		public String userID, audioName, name, age, sex, linknumber, audioURL, fileKey;
	}

	public static class Flower {
		public String userID, busiID, date;
	}

	public static class Comment {
		public String modular, busiID, userID, nickName, userPic, time, text;
	}

	public static class Channel {
		public String channelID, channelName, channelDesc, channelPic, backgroundPic, dJpic, dJname,
				dJdesc;
		/** Only used while reading the seed. */
		public List<Program> programs;
	}

	public static class Program {
		public String programID, channelID, programName, programPic, programURL, description;
		public int playCnt;
	}

	public static class Subscription {
		public String userID, channelID, created;
	}

	/** A program opened (D07) or downloaded (D08). */
	public static class PlayRecord {
		public String userID, programID, programName, programURL;
	}

	public static class Activity {
		public String activityID, activityType, activityName, activityDESC, activityPicURL,
				activityTime;
	}

	public static class Signup {
		public String userID, activityID, activityName, name, linknumber, sex, age;
	}

	public static class Favourite {
		public String userID, activityID, time;
	}

	public static class Feedback {
		public String userID, text;
	}

	/** A03 usage report. */
	public static class Usage {
		public String sign;
	}

	/** E04 device report. */
	public static class Device {
		public String phoneID, userID, source, version, model, os;
	}

	public static class StartPicture {
		public String picUrl;
	}

	public static class AppUpdate {
		public String version, downloadURL, description;
	}

	/** A file received by the upload host, served back at {@link #url}. */
	public static class StoredFile {
		public String key, bucket, fname, mimeType, etag, width, height, duration, url;
		public long fsize;
		public transient byte[] data;
	}

	/** Layout of seed.json. */
	static class Seed {
		AppUpdate appUpdate;
		List<StartPicture> startPictures;
		List<User> users;
		List<PictureBook> pictureBooks;
		List<Recording> recordings;
		List<Channel> channels;
		List<Activity> activities;
	}
}
