/*
 * Turns the updater handler's download messages into a broadcast with action UPDATE_ZJHL: what 1
 * carries progress, 2 marks failure and 3 success, and the last two also show a toast.
 */
package com.tj.app.util;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateCallback implements Handler.Callback {
	final Updater updater;
	
	UpdateCallback(Updater updater) {
		this.updater = updater;
	}

	@Override
	public boolean handleMessage(Message msg) {
		Intent intent = new Intent("UPDATE_ZJHL");
		switch (msg.what) {
		case 1:
			intent.putExtra("update_progress", msg.arg1);
            intent.putExtra("update_status", 1);
			break;
		case 2:
			intent.putExtra("update_status", 2);
			Toast.makeText(updater.context, "更新下载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			intent.putExtra("update_status", 3);
			Toast.makeText(updater.context, "下载成功", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
		// The broadcast is sent for every message, even unknown codes that carry no extras;
		// returning true marks the message handled.
		updater.context.sendBroadcast(intent);
		return true;
	}
}
