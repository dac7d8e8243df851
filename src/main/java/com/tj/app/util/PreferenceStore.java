/*
 * Static accessors that read and write string values in one private SharedPreferences file,
 * reopening it by name on each call. Getters return an empty string when a key is absent, and
 * setters commit synchronously. The message-time setter also zeroes the shared unread counter, so
 * storing a time and clearing the count happen together.
 */
package com.tj.app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.tj.app.unread.UnreadCount;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PreferenceStore {
	
	public static String getMidStr(Context mContext){
		// Every accessor uses this same file name and mode, so a change here must be repeated in
		// each method.
		SharedPreferences mPref = mContext.getSharedPreferences("private_date", Context.MODE_PRIVATE);
		return mPref.getString("mid_str", "");
	}

	public static void setMidStr(Context mContext, String midStr) {
		SharedPreferences mPref = mContext.getSharedPreferences("private_date", Context.MODE_PRIVATE);
		Editor editor = mPref.edit();
		editor.putString("mid_str", midStr);
		// commit blocks until the value is stored, so a later read in any accessor sees it.
		editor.commit();
	}

	public static String getUserName(Context mContext) {
		SharedPreferences mPref = mContext.getSharedPreferences("private_date", Context.MODE_PRIVATE);
		return mPref.getString("user_name", "");
	}

	public static void setUserName(Context mContext, String username) {
		SharedPreferences mPref = mContext.getSharedPreferences("private_date", Context.MODE_PRIVATE);
		Editor editor = mPref.edit();
		editor.putString("user_name", username);
		editor.commit();
	}

	public static String getRoomNum(Context mContext) {
		SharedPreferences mPref = mContext.getSharedPreferences("private_date", Context.MODE_PRIVATE);
		return mPref.getString("room_num", "");
	}

	public static void setRoomNum(Context mContext, String mNum) {
		SharedPreferences mPref = mContext.getSharedPreferences("private_date", Context.MODE_PRIVATE);
		Editor editor = mPref.edit();
		editor.putString("room_num", mNum);
		editor.commit();
	}
	
	public static String getMsgTime(Context mContext) {
		SharedPreferences mPref = mContext.getSharedPreferences("private_date", Context.MODE_PRIVATE);
		String msgTime = mPref.getString("msg_time", "");
		// With no stored time, the current moment is formatted as year-month-day
		// hours:minutes:seconds but not saved, so each call returns a fresh time until setMsgTime
		// runs.
		if(TextUtils.isEmpty(msgTime)){
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); 
			Date curDate = new Date(System.currentTimeMillis());//获取当前时间  
			msgTime = formatter.format(curDate);  
		}
		return msgTime;
	}

	public static void setMsgTime(Context mContext, String mTime) {
		SharedPreferences mPref = mContext.getSharedPreferences("private_date", Context.MODE_PRIVATE);
		Editor editor = mPref.edit();
		editor.putString("msg_time", mTime);
		editor.commit();
		// The static unread counter is reset on every store, including when the same time is
		// stored again.
		UnreadCount.count = 0;
	}
}
