/*
 * Cold-start screen: it inflates the layout holding a StartupView, registers a callback that opens
 * MainActivity and finishes this activity, and then starts the splash. The callback is set before
 * start(), so even an immediate ad failure still leads on to the home screen.
 */
package com.quavafen.template.module.launch;

import android.content.Intent;
import android.os.Bundle;

import com.quavafen.template.R;
import com.quavafen.template.module.launch.widgets.StartupView;
import com.quavafen.template.module.main.MainActivity;
import com.obraren.tools.activity.BaseLoadingActivity;

/**
 * 冷启动页：展示开屏，结束后进入首页
 */
public class LaunchActivity extends BaseLoadingActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        StartupView startupView = findViewById(R.id.startupview);
        startupView.setFinishCallback(() -> {
            startActivity(new Intent(LaunchActivity.this, MainActivity.class));
            finish();
        });
        startupView.start();
    }
}
