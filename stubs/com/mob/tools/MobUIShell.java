/*
 * Stand-in for MobTech's MobUIShell (com.mob.tools, not served): the shell activity that hosts a page object.
 * A page is registered before the shell starts, under a name or under the launch time the shell is handed.
 */
package com.mob.tools;

import android.app.Activity;

import java.util.HashMap;

public class MobUIShell extends Activity {

    private static final HashMap<String, Object> EXECUTORS = new HashMap<>();

    public static void registerExecutor(String name, Object executor) {
        synchronized (EXECUTORS) {
            EXECUTORS.put(name, executor);
        }
    }

    public static String registerExecutor(Object executor) {
        String launchTime = String.valueOf(System.currentTimeMillis());
        registerExecutor(launchTime, executor);
        return launchTime;
    }
}
