/*
 * Activity showing a single text view with the platform's alert-dialog title string; the static
 * start helper launches it from any Context.
 */
package com.obraren.sceneadsdk.deviceActivate.operation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/** 停服公告页：激活结果要求显示公告时挡住应用 */
public class AppStopOperationActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppStopOperationActivity.class);
        // Starting an activity from a non-Activity context, such as an Application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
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
