/*
 * Downloads an update package from a URL on a background thread and reports through a handler.
 * startUpdate builds the target path under external storage and starts a DownloadTask, which calls
 * downloadFile and reads the url, apkFile, contentLength and handler fields shared here. Every
 * handler message goes to UpdateCallback, so progress and results arrive on the thread that
 * created this Updater.
 */
package com.tj.app.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.tj.app.http.HttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 更新包下载
 */
public class Updater {
	
	String url = "";	
	private String apkPath;
	File apkFile;
	Context context;
	int contentLength = -1;
	Handler handler = new Handler(new UpdateCallback(this));
	
	public Updater(Context context, String url) {
		this.context = context;
		this.url = url;
		this.apkPath = "";
	}
	
	/**
	 * Downloads the url into the file and reports the progress
	 * 
	 * @param dowUrl Downloaded route
	 * @param file Target file
	 * @return Number of bytes written
	 * @throws IOException
	 */
	final long downloadFile(String dowUrl, File file) throws IOException {
		HttpURLConnection connection = null;
		InputStream is = null;
		FileOutputStream fos = null;
		long startByte = 0;
		try {
			URL url = new URL(HttpUtil.route(dowUrl));
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestProperty("User-Agent", "PacificHttpClient");
			connection.setConnectTimeout(10 * 1000);
			connection.setReadTimeout(20 * 1000);
			// Stored on the instance because DownloadTask compares the returned size with it; it
			// is -1 when the server sends no length.
			contentLength = connection.getContentLength();
			int code = connection.getResponseCode();
			if (code == HttpURLConnection.HTTP_NOT_FOUND) {
				throw new Exception("Download connect net 404!");
			}
			is = connection.getInputStream();
			fos = new FileOutputStream(file);
			byte[] bytes = new byte[1024];
			int n, progress=0;
			while ((n = is.read(bytes)) != -1) {
				fos.write(bytes, 0, n);
				startByte += n;
				int current = (int) (startByte * 100 / contentLength);
				// progress rises by one per chunk while it trails the current percentage, so the
				// first chunk reports 1 and a jump from 10% to 40% in one chunk sends only 11.
				if (progress == 0 || current > progress) {
					progress++;
					Message message = handler.obtainMessage();
					message.what = 1;
					message.arg1 = progress;
					handler.sendMessage(message);//downloading
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			if (is != null) {
				is.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
		// Errors inside the try are caught, so callers get the bytes written before a failure
		// instead of an exception; only closing a stream can still throw.
		return startByte;
	}
	/**
	 * Creates the update directory if needed
	 * 
	 * @return Update directory on external storage
	 */
	public static String getUpdateDir() {
		String rootDir = "";
		// Without mounted external storage rootDir stays empty, so the returned path is /tai6/ at
		// the filesystem root.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File root = Environment.getExternalStorageDirectory();
			rootDir = root.getPath();
		}
		File file = new File(rootDir + "/tai6/");
		if (!file.isDirectory())
			file.mkdirs();
		return rootDir + "/tai6/";
	}

	public void startUpdate() {
		// Nothing starts without a context and a non-empty url.
		if(context == null || StringUtils.isEmpty(url)){
			return;
		}
		String updateDir = getUpdateDir();
		File file = new File(updateDir + "tai6/");
		if (!file.exists())
			file.mkdirs();
		// The package goes in a nested folder, e.g. storage root/tai6/tai6/app_release.apk.
		apkPath = updateDir + "tai6/app_release.apk";
		
		if (updateDir != null) {// Download
			apkFile = new File(apkPath);
			new Thread(new DownloadTask(this)).start();
		}
	}
}
