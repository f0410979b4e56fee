// Replacement of the app's backend and the upload host: an in-process HTTP server (test host; the real backend can't be had here).
package com.jalmedex.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalmedex.server.Model.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * In-process replacement of the app's backend, its file host and the upload host. The app reaches
 * it through the JVM proxy setting ({@link #useAsProxy}), so requests arrive with absolute URIs.
 * State is in memory; the public collections are for test assertions.
 */
public class BackendServer {

	/** The app's fixed address; URLs the server hands out point there (served through the proxy). */
	public static final String BASE_URL = "http://203.0.113.10:80";
	private static final String ACCESS_KEY = "local-ak";
	private static final byte[] SECRET_KEY = "local-sk".getBytes(StandardCharsets.UTF_8);
	/** Length of every generated mp3, in seconds. */
	public static final int GENERATED_AUDIO_SECONDS = 5;

	public final String baseUrl = BASE_URL;
	public final Map<String, User> users = new LinkedHashMap<String, User>();
	public final List<Binding> bindings = new ArrayList<Binding>();
	public final List<SmsCode> smsCodes = new ArrayList<SmsCode>();
	public final List<Follow> follows = new ArrayList<Follow>();
	public final List<PictureBook> pictureBooks = new ArrayList<PictureBook>();
	public final List<Recording> recordings = new ArrayList<Recording>();
	public final List<StudioWork> studioWorks = new ArrayList<StudioWork>();
	public final List<Flower> flowers = new ArrayList<Flower>();
	public final List<Comment> comments = new ArrayList<Comment>();
	public final List<Channel> channels = new ArrayList<Channel>();
	public final List<Program> programs = new ArrayList<Program>();
	public final List<Subscription> subscriptions = new ArrayList<Subscription>();
	public final List<PlayRecord> plays = new ArrayList<PlayRecord>();
	public final List<PlayRecord> downloads = new ArrayList<PlayRecord>();
	public final List<Activity> activities = new ArrayList<Activity>();
	public final List<Signup> signups = new ArrayList<Signup>();
	public final List<Favourite> favourites = new ArrayList<Favourite>();
	public final List<Feedback> feedback = new ArrayList<Feedback>();
	public final List<Usage> usage = new ArrayList<Usage>();
	public final List<Device> devices = new ArrayList<Device>();
	public final List<StartPicture> startPictures = new ArrayList<StartPicture>();
	/** Uploaded files by key. */
	public final Map<String, StoredFile> files = new LinkedHashMap<String, StoredFile>();
	/** What E03 answers; a test may raise the version. */
	public AppUpdate appUpdate;

	private final Map<String, Integer> ids = new HashMap<String, Integer>();
	private final Map<String, byte[]> generated = new ConcurrentHashMap<String, byte[]>();
	private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
	private final Api api = new Api(this);
	private HttpServer http;
	private ExecutorService pool;

	/** Loads the seed and listens on 127.0.0.1 at an ephemeral port. */
	public static BackendServer start() {
		BackendServer server = new BackendServer();
		server.seed();
		try {
			server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.pool = Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "backend-server");
			t.setDaemon(true);
			return t;
		});
		server.http.setExecutor(server.pool);
		server.http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange ex) throws IOException {
				try {
					server.route(ex);
				} catch (Exception e) {
					e.printStackTrace();
					send(ex, 500, "text/plain", new byte[0]);
				} finally {
					ex.close();
				}
			}
		});
		server.http.start();
		return server;
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		pool.shutdownNow();
	}

	/** Points the JVM's http:// traffic at the server. */
	public static void useAsProxy(BackendServer server) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		System.clearProperty("http.nonProxyHosts");
	}

	/** The newest SMS code sent to a phone (what the phone would receive), or null. */
	public synchronized String lastSmsCode(String phone) {
		for (int i = smsCodes.size() - 1; i >= 0; i--) {
			if (smsCodes.get(i).phone.equals(phone)) {
				return smsCodes.get(i).code;
			}
		}
		return null;
	}

	/** Absolute URL at which an uploaded key is served. */
	public String fileUrl(String key) {
		return baseUrl + "/" + key;
	}

	synchronized String nextId(String kind) {
		Integer n = ids.get(kind);
		n = n == null ? 1 : n + 1;
		ids.put(kind, n);
		return String.valueOf(n);
	}

	private void seenId(String kind, String id) {
		Integer cur = ids.get(kind);
		ids.put(kind, Math.max(cur == null ? 0 : cur, Integer.parseInt(id)));
	}

	// ---- seed

	private void seed() {
		Seed seed;
		try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
			seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		appUpdate = seed.appUpdate;
		startPictures.addAll(seed.startPictures);
		for (User u : seed.users) {
			users.put(u.userID, u);
			seenId("user", u.userID);
		}
		pictureBooks.addAll(seed.pictureBooks);
		for (Recording r : seed.recordings) {
			recordings.add(r);
			seenId("recording", r.huibenID);
		}
		for (Channel c : seed.channels) {
			for (Program p : c.programs) {
				p.channelID = c.channelID;
				programs.add(p);
			}
			c.programs = null;
			channels.add(c);
		}
		activities.addAll(seed.activities);
	}

	// ---- transport

	private void route(HttpExchange ex) throws IOException {
		URI uri = ex.getRequestURI();
		String path = uri.getRawPath();
		Map<String, String> query = query(uri.getRawQuery());
		String method = ex.getRequestMethod();
		if ("POST".equals(method) && uri.getHost().endsWith("qiniu.com")) {
			upload(ex, ex.getRequestHeaders().getFirst("Content-Type"));
		} else if ("POST".equals(method) && path.endsWith(".do")) {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			String userid = query.containsKey("userid") ? query.get("userid") : "";
			sendJson(ex, callApi(body, userid));
		} else if ("GET".equals(method)) {
			get(ex, path, query);
		} else {
			send(ex, 404, "text/plain", new byte[0]);
		}
	}

	private synchronized Map<String, Object> callApi(String body, String userid) {
		return api.handle(JsonParser.parseString(body).getAsJsonObject(), userid);
	}

	private void sendJson(HttpExchange ex, Object reply) throws IOException {
		send(ex, 200, "application/json;charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
		OutputStream out = ex.getResponseBody();
		out.write(data);
		out.close();
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> m = new HashMap<String, String>();
		if (raw == null) {
			return m;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			String k = eq < 0 ? pair : pair.substring(0, eq);
			String v = eq < 0 ? "" : pair.substring(eq + 1);
			try {
				v = URLDecoder.decode(v, "UTF-8");
			} catch (Exception e) {
				// kept raw
			}
			m.put(k, v);
		}
		return m;
	}

	// ---- GET: pages, uploaded files, generated media

	private void get(HttpExchange ex, String path, Map<String, String> q) throws IOException {
		String html = page(path, q);
		if (html != null) {
			send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
			return;
		}
		String key = URLDecoder.decode(path.substring(1), "UTF-8");
		StoredFile f;
		synchronized (this) {
			f = files.get(key);
		}
		if (f != null) {
			serveFile(ex, f.data, f.mimeType);
			return;
		}
		String lower = path.toLowerCase(Locale.ROOT);
		if (lower.startsWith("/res/")) {
			if (lower.endsWith(".png")) {
				serveFile(ex, generated.computeIfAbsent(path, p -> Media.png(p, 320, 240)), "image/png");
				return;
			}
			if (lower.endsWith(".apk")) {
				// an empty zip archive
				serveFile(ex, new byte[] { 'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 },
						"application/vnd.android.package-archive");
				return;
			}
			if (lower.endsWith(".mp3")) {
				serveFile(ex, generated.computeIfAbsent(path, p -> Media.mp3(GENERATED_AUDIO_SECONDS)), "audio/mpeg");
				return;
			}
		}
		send(ex, 404, "text/plain", new byte[0]);
	}

	/** Whole file or one Range, always with Content-Length. */
	private static void serveFile(HttpExchange ex, byte[] data, String type) throws IOException {
		String range = ex.getRequestHeaders().getFirst("Range");
		ex.getResponseHeaders().set("Accept-Ranges", "bytes");
		if (range == null) {
			send(ex, 200, type, data);
			return;
		}
		String[] spec = range.substring("bytes=".length()).split("-", -1);
		int len = data.length;
		int start = Integer.parseInt(spec[0].trim());
		int end = spec[1].trim().isEmpty() ? len - 1 : Math.min(len - 1, Integer.parseInt(spec[1].trim()));
		if (start >= len || start > end) {
			ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
			send(ex, 416, type, new byte[0]);
			return;
		}
		ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + len);
		send(ex, 206, type, Arrays.copyOfRange(data, start, end + 1));
	}

	/** HTML pages the app opens in a WebView or shares; null when the path is not one. */
	private synchronized String page(String path, Map<String, String> q) {
		String id = q.containsKey("i") ? q.get("i") : "";
		if (path.equals("/jalmedex/o")) {
			return html("用户协议", "<p>欢迎使用本应用。注册即表示您同意遵守本协议，并妥善保管自己的账号和密码。</p>"
					+ "<p>您上传的录音和图片仅用于在应用内展示与分享。</p>");
		}
		if (path.equals("/jalmedex/a")) {
			for (Activity a : activities) {
				if (a.activityID.equals(id)) {
					return html(a.activityName, "<img src=\"" + a.activityPicURL + "\" width=\"100%\"/><p>"
							+ esc(a.activityTime) + "</p><p>" + esc(a.activityDESC) + "</p>");
				}
			}
		}
		if (path.equals("/jalmedex/m")) {
			for (Recording r : recordings) {
				if (r.huibenID.equals(id)) {
					return html(r.picbookName, "<img src=\"" + r.picbookURL + "\" width=\"100%\"/><p>"
							+ esc(r.audioName) + "</p><audio controls src=\"" + r.audioURL + "\"></audio>");
				}
			}
		}
		if (path.equals("/example/m")) {
			for (Program p : programs) {
				if (p.programID.equals(id)) {
					return html(p.programName, "<img src=\"" + p.programPic + "\" width=\"100%\"/><p>"
							+ esc(p.description) + "</p><audio controls src=\"" + p.programURL + "\"></audio>");
				}
			}
		}
		return null;
	}

	private static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title)
				+ "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
	}

	private static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	// ---- upload host

	/** AK:sign:url-safe-base64(putPolicy) carrying scope, callbackUrl and callbackBody. */
	String uploadToken(String bucket, String key, String callbackUrl, String callbackBody) {
		Map<String, Object> policy = new LinkedHashMap<String, Object>();
		policy.put("scope", bucket + ":" + key);
		// The deadline is written into the put policy, but policy() never reads it, so this stub
		// accepts a token however old it is; the real upload host refuses a token whose deadline
		// has passed.
		policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
		policy.put("callbackUrl", callbackUrl);
		policy.put("callbackBody", callbackBody);
		policy.put("callbackBodyType", "application/json");
		String encoded = Base64.getUrlEncoder().encodeToString(gson.toJson(policy).getBytes(StandardCharsets.UTF_8));
		return ACCESS_KEY + ":" + hmac(encoded) + ":" + encoded;
	}

	private static String hmac(String data) {
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA1"));
			return Base64.getUrlEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Multipart form upload (fields token, key, x:*; file part "file"). */
	private void upload(HttpExchange ex, String contentType) throws IOException {
		ex.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString().replace("-", ""));
		Map<String, String> fields = new HashMap<String, String>();
		String[] fileMeta = new String[2];
		byte[] data = multipart(ex.getRequestBody().readAllBytes(), contentType, fields, fileMeta);
		JsonObject policy = policy(fields.get("token"));
		if (policy == null || data == null) {
			Map<String, String> error = new HashMap<String, String>();
			error.put("error", policy == null ? "bad token" : "file not specified");
			send(ex, policy == null ? 401 : 400, "application/json",
					gson.toJson(error).getBytes(StandardCharsets.UTF_8));
			return;
		}
		String scope = Api.str(policy, "scope");
		StoredFile f = new StoredFile();
		// The key comes from the form field as sent and is never compared with the key named in
		// the policy's scope, so any key is accepted here; the real upload host rejects an upload
		// whose key does not match a scope of the form bucket:key.
		f.key = fields.get("key");
		f.bucket = scope.substring(0, scope.indexOf(':'));
		f.fname = fileMeta[0];
		f.mimeType = Media.mimeType(data, fileMeta[1]);
		f.fsize = data.length;
		f.etag = Media.etag(data);
		int[] size = Media.imageSize(data);
		f.width = size == null ? "" : String.valueOf(size[0]);
		f.height = size == null ? "" : String.valueOf(size[1]);
		double seconds = f.mimeType.equals("audio/mpeg") ? Media.mp3Duration(data) : -1;
		f.duration = seconds < 0 ? "" : String.format(Locale.ROOT, "%.6f", seconds);
		f.url = fileUrl(f.key);
		f.data = data;
		synchronized (this) {
			files.put(f.key, f);
		}
		// The policy's callbackUrl is never contacted. The filled callbackBody goes straight to
		// the in-process Api with an empty userid, and its reply becomes the upload reply. The
		// real upload host instead POSTs the filled body to callbackUrl and passes that server's
		// reply back to the uploader.
		sendJson(ex, callApi(fill(Api.str(policy, "callbackBody"), f, fields), ""));
	}

	/** The put policy of a token whose signature is ours, else null. */
	private JsonObject policy(String token) {
		String[] parts = token == null ? new String[0] : token.split(":");
		if (parts.length != 3 || !parts[1].equals(hmac(parts[2]))) {
			return null;
		}
		try {
			return JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8))
					.getAsJsonObject();
		} catch (Exception e) {
			return null;
		}
	}

	/** Replaces the $(...) variables of a JSON callbackBody with the file's values. */
	private String fill(String body, StoredFile f, Map<String, String> fields) {
		Map<String, String> v = new HashMap<String, String>();
		v.put("key", f.key);
		v.put("etag", f.etag);
		v.put("bucket", f.bucket);
		v.put("fname", f.fname);
		v.put("mimeType", f.mimeType);
		v.put("fsize", String.valueOf(f.fsize));
		v.put("imageInfo.width", f.width);
		v.put("imageInfo.height", f.height);
		v.put("avinfo.audio.duration", f.duration);
		Matcher m = Pattern.compile("\\$\\(([^)]*)\\)").matcher(body);
		StringBuffer out = new StringBuffer();
		while (m.find()) {
			String name = m.group(1);
			String value = name.startsWith("x:") ? fields.get(name) : v.get(name);
			String json = gson.toJson(value == null ? "" : value);
			m.appendReplacement(out, Matcher.quoteReplacement(json.substring(1, json.length() - 1)));
		}
		m.appendTail(out);
		return out.toString();
	}

	/** Parses a multipart body into text fields; returns the file part's bytes (meta: name, type). */
	private static byte[] multipart(byte[] body, String contentType, Map<String, String> fields, String[] fileMeta) {
		Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
		if (!bm.find()) {
			return null;
		}
		byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
		byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
		byte[] file = null;
		int pos = indexOf(body, delim, 0);
		while (pos >= 0) {
			int start = pos + delim.length;
			if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
				break;
			}
			start += 2;
			int next = indexOf(body, delim, start);
			int headerEnd = indexOf(body, blank, start);
			if (next < 0 || headerEnd < 0 || headerEnd > next) {
				break;
			}
			String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
			Matcher name = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"").matcher(head);
			Matcher fname = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
			Matcher type = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
			String n = name.find() ? name.group(1) : "";
			String fn = fname.find() ? fname.group(1) : null;
			if (fn != null || "file".equals(n)) {
				file = content;
				fileMeta[0] = fn;
				fileMeta[1] = type.find() ? type.group(1) : null;
			} else {
				fields.put(n, new String(content, StandardCharsets.UTF_8));
			}
			pos = next;
		}
		return file;
	}

	private static int indexOf(byte[] data, byte[] what, int from) {
		outer: for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
			for (int j = 0; j < what.length; j++) {
				if (data[i + j] != what[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
