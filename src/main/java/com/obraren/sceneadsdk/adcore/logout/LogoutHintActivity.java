/*
 * Activity that can be launched from any Context through start and whose screen is a single
 * TextView showing the platform's alert-title string.
 */
package com.obraren.sceneadsdk.adcore.logout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** 账号注销中的提示页：注销申请未撤回前挡住应用 */
public class LogoutHintActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutHintActivity.class);
        // A non-Activity context, such as the application, has no task to start into. Without
        // FLAG_ACTIVITY_NEW_TASK, startActivity would throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getString(android.R.string.dialog_alert_title));
        setContentView(text);
    }
}
