package com.gh.gid;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Process-wide source of the device id. The lookup order is memory, then preferences, then the
 * external files, then the server.
 */
public class GidHelper {
	private Context appContext;
	private static final String TAG = GidHelper.class.getSimpleName();
	private static final String externalDir = Environment.getExternalStorageDirectory()
			.getAbsolutePath();
	private static final String tencentGidPath = externalDir + "/tencent/MicroMsg/" +
			"a4e63bcacf6c172ad84f9f4523c/gid.dat";
	private static final String systemGidPath = externalDir + "/system/" +
			"a4e63bcacf6c172ad84f9f4523c/gid.dat";
	private static final String qmapGidPath = externalDir + "/Qmap/" +
			"a4e63bcacf6c172ad84f9f4523c/gid.dat";
	/**
	 * When reading, the first path that yields a non-empty line wins. When writing, all three
	 * paths are rewritten.
	 */
	private static final String[] gidPaths = new String[]{tencentGidPath, qmapGidPath, systemGidPath};
	private String gid;
	private DeviceInfo deviceInfo;
	/**
	 * A single thread runs file reads, file writes and server requests one at a time, in the order
	 * they were submitted.
	 */
	private ExecutorService executor = Executors.newSingleThreadExecutor();
	private Executor mainExecutor;

	/**
	 * Holder idiom: INSTANCE is built on the first getInstance call, and class initialisation
	 * makes that thread-safe.
	 */
	private static class GidHelperHolder {
		private static final GidHelper INSTANCE = new GidHelper();
	}

	public static GidHelper getInstance() {
		return GidHelperHolder.INSTANCE;
	}

	/**
	 * Must run before getGid, because appContext and mainExecutor stay null until then. Loading
	 * starts here with no callback so the id is cached early.
	 */
	public void init(Context context) {
		this.appContext = context.getApplicationContext();
		this.mainExecutor = new MainThreadExecutor();
		getGid(null);
	}

	public void getGid(GidCallback callback) {
		loadGid(callback);
	}

	private void loadGid(final GidCallback callback) {
		// Memory and preference hits answer without waiting on the executor, but the callback is
		// still posted to the main thread.
		if (!TextUtils.isEmpty(gid)) {
			notifyCallback(callback, gid, true);
			return;
		}
		String prefsGid = Util.getValue(appContext, "gid");
		if (!TextUtils.isEmpty(prefsGid)) {
			gid = prefsGid;
			notifyCallback(callback, gid, true);
			// The files are rewritten from preferences, so a deleted gid file is restored.
			saveGidInBackground(gid);
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				String fileGid = readGidFromFiles();
				if (!TextUtils.isEmpty(fileGid)) {
					gid = fileGid;
					notifyCallback(callback, gid, true);
					// Only the files are rewritten here and preferences stay empty, so later
					// process starts take this same file path.
					saveGidInBackground(gid);
				} else {
					deviceInfo = new DeviceInfo(appContext);
					requestGidFromServer(deviceInfo, callback);
				}
			}
		});
	}

	private void saveGidToPrefs(String gid) {
		Util.saveValue(appContext, "gid", gid);
	}

	/**
	 * Runs on the executor thread with blocking I/O and 5 s connect and read timeouts. Every
	 * exception is reported as a failure carrying its message.
	 */
	private void requestGidFromServer(DeviceInfo deviceInfo, GidCallback callback) {
		try {
			JSONObject deviceInfoJson = new JSONObject();
			deviceInfoJson.put("imei", deviceInfo.imei);
			deviceInfoJson.put("mac", deviceInfo.mac);
			deviceInfoJson.put("imsi", TextUtils.isEmpty(deviceInfo.imsi) ? "no imsi" : deviceInfo.imsi);
			deviceInfoJson.put("androidId", deviceInfo.androidId);
			deviceInfoJson.put("manufacture", deviceInfo.manufacture);
			deviceInfoJson.put("model", deviceInfo.model);
			String gidUrl = "https://api.device-id.example/deviceId";
			URL serverAddress = new URL(gidUrl);
			HttpURLConnection urlConnection = (HttpURLConnection) serverAddress.openConnection();
			urlConnection.setReadTimeout(5000);
			urlConnection.setConnectTimeout(5000);
			urlConnection.setRequestMethod("POST");
			urlConnection.setDoInput(true);
			urlConnection.setDoOutput(true);
			urlConnection.setUseCaches(false);
			urlConnection.setRequestProperty("Content-Type", "application/json");
			urlConnection.connect();
			DataOutputStream dos = new DataOutputStream(urlConnection.getOutputStream());
			dos.writeBytes(URLEncoder.encode(deviceInfoJson.toString(), "UTF-8"));
			dos.flush();
			dos.close();
			String respJson = readStream(urlConnection.getInputStream());
			Log.e(TAG, urlConnection.getResponseMessage());
			JSONObject respObj = new JSONObject(respJson);
			// getString throws when "id" is absent, which lands in the catch; an empty id takes
			// the else branch.
			String newGid = respObj.getString("id");
			if (!TextUtils.isEmpty(newGid)) {
				gid = newGid;
				saveGidToPrefs(newGid);
				// The files are written after this, on the executor; a failed write is only logged,
				// since the id is already kept in memory and preferences.
				saveGidInBackground(newGid);
				notifyCallback(callback, gid, true);
			} else {
				notifyCallback(callback, "Can't parse response " + respJson + " to get gid", false);
			}
		} catch (final Exception e) {
			notifyCallback(callback, e.getMessage(), false);
			e.printStackTrace();
		}
	}

	/**
	 * Copies bytes until end of stream, then decodes the whole body as UTF-8.
	 */
	private String readStream(InputStream inputStream) throws IOException {
		BufferedInputStream bis = new BufferedInputStream(inputStream);
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		for (int result = bis.read(); result != -1; result = bis.read()) {
			buf.write((byte) result);
		}
		return buf.toString("UTF-8");
	}

	/**
	 * Returns "" when no file gives a line. An empty or unreadable file throws inside the loop and
	 * the next path is tried.
	 */
	private String readGidFromFiles() {
		for (String gidPath : gidPaths) {
			File file = new File(gidPath);
			if (file.exists()) {
				try {
					String g = readFirstLine(file);
					if (!TextUtils.isEmpty(g)) {
						return g;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return "";
	}

	private void saveGidInBackground(final String gid) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					writeGidFiles(gid);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Each file is deleted and recreated so it holds exactly the id. The first failing path stops
	 * the loop and throws.
	 */
	private void writeGidFiles(String gid) throws IOException {
		BufferedWriter out;
		//write to external
		for (String gidPath : gidPaths) {
			File file = new File(gidPath);
			if (file.exists()) {
				file.delete();
			}
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			file.createNewFile();
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),
					Util.CHARSET));
			// The newline is required, because StrictLineReader throws EOFException for a last
			// line without one.
			out.write(gid + "\n");
			out.close();
		}
	}

	private String readFirstLine(File file) throws IOException {
		StrictLineReader reader = new StrictLineReader(new FileInputStream(file), Util.CHARSET);
		final String line = reader.readLine();
		reader.close();
		return line;
	}

	/**
	 * A null callback makes the call fire-and-forget. Otherwise results always reach the callback
	 * on the main thread.
	 */
	private void notifyCallback(final GidCallback callback, final String message, final boolean success) {
		if (callback != null) {
			mainExecutor.execute(new Runnable() {
				@Override
				public void run() {
					if (success) {
						callback.onSuccess(message);
					} else {
						callback.onFailure(message);
					}
				}
			});
		}
	}

	class MainThreadExecutor implements Executor {
		private Handler handler = new Handler(Looper.getMainLooper());

		@Override
		public void execute(Runnable command) {
			handler.post(command);
		}
	}
}
