/*
 * Shows a text explaining why permissions are needed, asks the system for them at once, and
 * reports the outcome. start stores the caller's callback in a static field and launches this
 * screen with the text and permissions as extras; onCreate shows the text and requests them;
 * onRequestPermissionsResult sorts the answers, hands them to the stored callback and closes the
 * screen.
 */
package com.obraren.tool.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限引导页：说明为什么要这项权限，然后向系统申请，结果交回调用者
 * （全部授予、已授予的、被永久拒绝的）。
 */
public class PermissionGuideActivity extends AppCompatActivity {
    private static final String EXTRA_TIPS = "tips";
    private static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 1;

    /**
     * Only one callback is held: a second start before the first result arrives replaces it, and
     * the first caller never hears back.
     */
    private static ResultCallback pendingCallback;

    public interface ResultCallback {
        void onResult(boolean isAllGranted, List<String> grantedList, List<String> permanentDeniedList);
    }

    public static void start(Activity activity, String tips, ResultCallback callback, String... permissions) {
        pendingCallback = callback;
        activity.startActivity(new Intent(activity, PermissionGuideActivity.class)
                .putExtra(EXTRA_TIPS, tips)
                .putExtra(EXTRA_PERMISSIONS, permissions));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tipsView = new TextView(this);
        // 24 dp of padding converted to pixels, e.g. 48 px at density 2.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        tipsView.setPadding(padding, padding, padding, padding);
        tipsView.setTextSize(16);
        tipsView.setText(getIntent().getStringExtra(EXTRA_TIPS));
        setContentView(tipsView);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // A missing extra becomes an empty request instead of null.
        ActivityCompat.requestPermissions(this, permissions == null ? new String[0] : permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> granted = new ArrayList<>();
        List<String> permanentDenied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                permanentDenied.add(permissions[i]);
            }
        }
        ResultCallback callback = pendingCallback;
        // Cleared before the call so the callback runs at most once.
        pendingCallback = null;
        if (callback != null) {
            // An empty request counts as not all granted, since the length check fails.
            callback.onResult(permissions.length > 0 && granted.size() == permissions.length, granted, permanentDenied);
        }
        finish();
    }
}
