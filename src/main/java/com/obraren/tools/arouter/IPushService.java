/*
 * ARouter provider contract for push messaging. It covers setup from a Context or Application,
 * starting, stopping, refreshing and clearing push, and showing a notification built from a
 * message number, a PendingIntent and several link, title and button strings. It also receives
 * forwarded Activity pause, resume and stop events.
 */
package com.obraren.tools.arouter;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 业务推送service
 */

public interface IPushService extends IProvider {


    void init(Context context);

    void startPush();

    void stopPush();

    void showNotification(Context context, int message, PendingIntent intent, String extralinkageurl,
                          String link, String title, String extralinkagetext, int messagetype, String linkurl, String selectbtn);

    void refresh();

    void initApplication(Application application);

    void attachApplication(Application application);

    void onActivityPaused(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityStopped(Activity activity);

    void clear();


}
