/*
 * Downloads files through the system DownloadManager and hands each finished file to
 * AppUtils.gotoInstall. When a matching package broadcast arrives, it launches the app with
 * AppUtils.launchApp. A lazily created singleton registers two broadcast receivers when it is
 * built. startDownload enqueues work on a new thread and records the app name in shared lists and
 * an id map. Each completion or package event removes its name. Once both lists are empty,
 * checkIdle unregisters the receivers, clears all state and drops the singleton, so the next
 * getInstance builds a fresh helper.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.obraren.sceneadsdk.base.common.IConstants;
import com.obraren.sceneadsdk.base.utils.device.AppUtils;
import com.obraren.sceneadsdk.base.utils.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {

    /** Makes the storage the file downloader keeps its task models in. */
    public interface StorageMaker {
        DownloadStorage create();
    }

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DownloadHelper instance;
    private final Context appContext;
    /**
     * Fetched on first enqueue and then reused for later enqueues and by the completion receiver's
     * query.
     */
    private DownloadManager downloadManager;
    private BroadcastReceiver downloadReceiver;
    private BroadcastReceiver packageReceiver;
    /**
     * App names whose downloads are still outstanding. The list is synchronized because the worker
     * thread adds to it while the receivers remove from it on the main thread.
     */
    private List<String> downloadNames;
    /**
     * App names that should also be launched once the package broadcast reports them. They are
     * matched against the broadcast's package name, so here appName must equal the package name.
     */
    private List<String> installNames;
    /**
     * Maps the id DownloadManager.enqueue returns back to the app name, so the completion
     * broadcast can find which name to drop.
     */
    private ConcurrentHashMap<Long, String> downloadNameById;

    private DownloadHelper(Context context) {
        this.appContext = context.getApplicationContext();
        downloadNames = Collections.synchronizedList(new ArrayList<String>());
        installNames = Collections.synchronizedList(new ArrayList<String>());
        downloadNameById = new ConcurrentHashMap<>();
        // Receivers are registered in the constructor, so they live exactly as long as one
        // instance and are removed only in unregisterAll.
        registerReceivers();
    }

    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing when no instance exists. Otherwise it tears everything down just as reaching
     * idle would.
     */
    public static void destroy() {
        if (instance != null) {
            instance.unregisterAll();
        }
    }

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();

                // Only the action registered on packageFilter is handled. The package name comes
                // from the scheme-specific part of the data URI.
                if (action.equals(StringDecoder.decode(""))) {
                    Uri uri = intent.getData();

                    String packageName = uri.getSchemeSpecificPart();
                    // Only names queued with isNeedInstall are launched. Each is removed after one
                    // launch, so a repeated broadcast is ignored.
                    if (installNames.contains(packageName)) {
                        AppUtils.launchApp(context, packageName);

                        installNames.remove(packageName);
                        checkIdle();
                    }
                }
            }
        };
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(StringDecoder.decode(""));
        packageFilter.addDataScheme(StringDecoder.decode(""));
        appContext.registerReceiver(packageReceiver, packageFilter);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();

                if (action.equals(StringDecoder.decode(""))) {
                    long downloadId = intent.getLongExtra(StringDecoder.decode(""), -1);
                    String uriString = null;

                    DownloadManager.Query q = new DownloadManager.Query();
                    q.setFilterById(downloadId);
                    Cursor c = null;
                    try {
                        c = downloadManager.query(q);
                        if (c.moveToFirst()) {
                            // Above API 23 the column value is parsed as a URI and only its path
                            // is kept. Older versions use the other column's value as the path
                            // directly.
                            if (Build.VERSION.SDK_INT > 23) {
                                String uriStringLocal = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                                if (uriStringLocal != null) {
                                    uriString = Uri.parse(uriStringLocal).getPath();
                                }
                            } else {
                                uriString = c.getString(c.getColumnIndex(StringDecoder.decode("")));
                            }
                        }
                    } catch (Exception e) {
                        // Query failures are printed and swallowed. The bookkeeping below still
                        // runs, so the download counts as finished even when no file was found.
                        e.printStackTrace();
                    } finally {
                        if (c != null) {
                            c.close();
                        }
                    }

                    // gotoInstall is called only when a file location was read from the cursor.
                    if (uriString != null) {
                        File installFile = new File(uriString);
                        AppUtils.gotoInstall(appContext, installFile);
                    }

                    // For an id that was never recorded, such as one queued with an empty appName,
                    // appName is null and the removal changes nothing.
                    String appName = downloadNameById.get(downloadId);
                    downloadNames.remove(appName);
                    checkIdle();
                }
            }
        };
        appContext.registerReceiver(downloadReceiver,
                new IntentFilter(StringDecoder.decode("")));
    }

    private void checkIdle() {
        // The helper stays registered while any download or pending launch remains.
        if (downloadNames.isEmpty() && installNames.isEmpty()) {
            unregisterAll();
        }
    }

    /**
     * Nulling instance at the end means a later getInstance builds a new helper that registers its
     * receivers again.
     */
    private void unregisterAll() {
        appContext.unregisterReceiver(packageReceiver);
        appContext.unregisterReceiver(downloadReceiver);

        downloadNames.clear();
        installNames.clear();
        downloadNameById.clear();

        instance = null;
    }

    /**
     * Returns at once, because each call enqueues on its own new thread. Failures reach the user
     * as a toast rather than an exception.
     */
    public void startDownload(final String appDownloadName, final String appDownloadUrl, final String appName,
                              final boolean isNeedInstall) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                enqueueDownload(appDownloadName, appDownloadUrl, appName, isNeedInstall);
            }
        }).start();
    }

    private void enqueueDownload(final String appDownloadName, final String appDownloadUrl, final String appName,
                                 final boolean isNeedInstall) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(StringDecoder.decode(""));
        }

        try {
            Uri resource = Uri.parse(appDownloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(resource);
            String fileName;
            // Without a given name, the current millisecond time becomes the file name.
            if (appDownloadName == null) {
                fileName = String.valueOf(System.currentTimeMillis());
            } else {
                fileName = appDownloadName;
            }
            // The suffix is appended only when missing, so a name that already ends with it is not
            // doubled.
            if (!fileName.endsWith(StringDecoder.decode(""))) {
                fileName = fileName + StringDecoder.decode("");
            }
            request.setDestinationInExternalPublicDir(IConstants.Path.DOWNLOAD_APP_PATH, fileName);
            String description = (appDownloadName != null) ? appDownloadName : "";
            request.setDescription(description + StringDecoder.decode(""));

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(""));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // This id is the value the completion broadcast carries, which lets the receiver map
            // it back to appName.
            long downloadId = downloadManager.enqueue(request);
            // With an empty appName the file still downloads but is not tracked. It then never
            // keeps the receivers alive and never triggers a launch.
            if (!TextUtils.isEmpty(appName)) {
                downloadNameById.put(downloadId, appName);
                downloadNames.add(appName);
                if (isNeedInstall) {
                    installNames.add(appName);
                }
            }
        } catch (Exception e) {
            // Posted to the main looper because this catch runs on the worker thread, and a toast
            // has to be shown from the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.makeText(appContext, appDownloadName + StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
