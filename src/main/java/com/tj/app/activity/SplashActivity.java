/*
 * Shows the splash layout, then starts HomeActivity and closes itself. A normal launch waits two
 * seconds through a Handler-posted SplashDelayRunnable. A launch whose intent has push=true skips
 * the wait, and clickInto lets the user skip it by tapping. onDestroy clears the handler so a
 * pending delayed start cannot fire after the page is gone.
 */
package com.tj.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.tj.app.R;
import com.tj.app.activity.home.HomeActivity;

/**
 * 程序启动的时候，显示启动画面
 *
 */
public class SplashActivity extends AppCompatActivity {

    /**
     * 延迟启动HomeActivity
     */
    private Handler handler = new Handler();

    private boolean fromPush = false;

    /**
     * 启动本activity
     * @param context
     */
    public static void start(Context context, boolean isPush) {
        // The application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed for
        // startActivity to work from it; onCreate or onNewIntent reads the push flag back.
        Intent intent = new Intent(context.getApplicationContext(), SplashActivity.class);
        intent.putExtra("push", isPush);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.getApplicationContext().startActivity(intent);
    }


    /**
     * Starts HomeActivity at once; the delayed runnable still queued is dropped when finish leads
     * to onDestroy.
     */
    public void clickInto(View view){
        HomeActivity.start(this);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_splash);

        fromPush = getIntent().getBooleanExtra("push", false);

        // 来自推送时直接启动HomeActivity，否则延迟两秒启动
        if (fromPush) {
            HomeActivity.start(this);
            finish();
        } else {
            // The delay is 2000 ms, and the runnable holds this activity, which is why onDestroy
            // removes it.
            handler.postDelayed(new SplashDelayRunnable(this), 2000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending callback and message on this handler, including
            // the SplashDelayRunnable.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        //当提醒消息被点击

        fromPush = intent.getBooleanExtra("push", false);
        // Only a push intent leaves early; a non-push new intent keeps whatever delay is already
        // running.
        if (fromPush) {
            HomeActivity.start(this);
            finish();
        }
        super.onNewIntent(intent);

    }
}
