package com.obraren.content;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The content page a "content" launch scheme opens: shows its title for the content id it is given;
 * with "back to app" set, leaving it opens the app's start page.
 */
public class ContentActivity extends Activity {

    private boolean backToApp;
    private String contentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        backToApp = intent.getBooleanExtra("intent_extra_back", false);
        contentId = intent.getStringExtra("intent_extra_content_id");
        TextView title = new TextView(this);
        title.setText(intent.getStringExtra("intent_extra_title"));
        setContentView(title);
        setTitle(intent.getStringExtra("intent_extra_title"));
    }

    @Override
    public void onBackPressed() {
        if (backToApp) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                startActivity(launch);
            }
        }
        super.onBackPressed();
    }
}
