package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Baidu's push SDK, which no registry serves: startWork only logs, no push service
 * starts and no message ever arrives.
 */
public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
        Log.d("PushManager", "push stand-in: startWork(" + loginType + ", " + apiKey + ")");
    }
}
