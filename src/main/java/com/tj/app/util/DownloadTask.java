/*
 * Runs on a background thread to fetch the update package into the updater's target file, then
 * sends the updater's handler one result message: what 3 when the byte count is positive and
 * equals the reported content length, otherwise what 2.
 */
package com.tj.app.util;

import android.os.Message;

class DownloadTask implements Runnable {
	Message message;
	final Updater updater;
	DownloadTask(Updater updater) {
		this.updater = updater;
		// The message is obtained once and sent once, by whichever branch run ends on.
		this.message = updater.handler.obtainMessage();
	}

	@Override
	public void run() {
		try {
			if (!updater.apkFile.exists()) {
				updater.apkFile.createNewFile();
			}
			long size = updater.downloadFile(updater.url, updater.apkFile);
			if (size > 0 && size == updater.contentLength) {
				message.what = 3;
				updater.handler.sendMessage(message);// download success
			} else {
				message.what = 2;
				// arg1 holds the percentage reached; for example, 512 of 2048 bytes gives 25.
				message.arg1 = (int) (100 * size / updater.contentLength);
				updater.handler.sendMessage(message);// download failed
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			message.what = 2;
			updater.handler.sendMessage(message);
		}
	}
}
