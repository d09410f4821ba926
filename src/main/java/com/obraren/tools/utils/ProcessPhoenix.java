/*
 * Restarts the whole app by routing through this trampoline activity. restart builds an intent for
 * the launch activity; restartWithIntent starts this activity in a cleared new task with that
 * intent attached, then kills the current process. onCreate then starts the attached intent,
 * finishes and kills its own process.
 */
package com.obraren.tools.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppStateManager;
import unnamed.StringDecoder;

/**
 * 重启工具类
 */
public final class ProcessPhoenix extends Activity {
    /**
     * Key shared by restartWithIntent, which writes the next intent, and onCreate, which reads it
     * back.
     */
    private static final String extraIntentKey = StringDecoder.decode("");

    /**
     * 重启整个APP
     */
    public static void restart(Context context) {
        restartWithIntent(context, getRestartIntent(context));
    }

    /**
     * 获取重新打开APP的intent
     */
    private static Intent getRestartIntent(Context context) {
        Intent intent = new Intent(context, AppStateManager.getInstance().getLaunchActivityClass());
        // NEW_TASK is required because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * 重启整个APP
     *
     * @param nextIntent the Intent required to restart the app
     */
    public static void restartWithIntent(Context context, Intent nextIntent) {
        Intent intent = new Intent(context, ProcessPhoenix.class);
        // CLEAR_TASK with NEW_TASK drops every activity left in the app's task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(extraIntentKey, nextIntent);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        // The start request is sent before the kill, so the relaunch survives the process ending.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getParcelableExtra returns null if the extra is missing.
        startActivity(getIntent().<Intent>getParcelableExtra(extraIntentKey));
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
