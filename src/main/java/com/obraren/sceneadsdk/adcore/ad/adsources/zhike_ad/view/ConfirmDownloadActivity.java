/*
 * Reads a CommonAdDownloadInfo from the starting intent, shows its app name in the title string
 * and waits for a button. Confirming passes the info's url, app name, package and notify flag to
 * ZhikeDownloadManager and closes the screen; cancelling only closes it. Without the extra, the
 * screen closes before any layout is set.
 */
package com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.core.launch.strategy.data.CommonAdDownloadInfo;
import com.obraren.weather.R;

import unnamed.StringDecoder;
import unnamed.ZhikeDownloadManager;

/**
 * 下载前的确认页：显示要下载的应用名，点“下载”交给直客下载管理开始下载，点“取消”关掉。
 * 下载信息由 AppDownloadHandler 放在 intent 里（键与它用的相同）。
 */
public class ConfirmDownloadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key comes from StringDecoder.decode and must match the one the starting intent used,
        // or the extra reads as null.
        final CommonAdDownloadInfo info = (CommonAdDownloadInfo) getIntent().getSerializableExtra(StringDecoder.decode(""));
        if (info == null) {
            finish();
            return;
        }
        setContentView(R.layout.sceneadsdk_confirm_download);
        ((TextView) findViewById(R.id.confirm_download_title))
                .setText(getString(R.string.sceneadsdk_confirm_download_title, info.getAppName()));
        findViewById(R.id.confirm_download_cancel).setOnClickListener(v -> finish());
        // The screen closes right after the task is started and does not wait for the download.
        findViewById(R.id.confirm_download_ok).setOnClickListener(v -> {
            ZhikeDownloadManager.getInstance(this).startDownloadTask(info.getDownloadUrl(), info.getAppName(),
                    info.getPackageName(), info.isNeedNotify());
            finish();
        });
    }
}
