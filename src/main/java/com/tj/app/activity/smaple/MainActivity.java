/*
 * Starts an activity that only sets the activity_main layout.
 */
package com.tj.app.activity.smaple;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tj.app.R;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
