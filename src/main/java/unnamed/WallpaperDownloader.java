/*
 * Downloads wallpaper images and videos to local storage, records them in the database and applies
 * them as wallpapers. The public download methods check the source URL and storage permission,
 * then hand off to FileDownloadUtil, whose completion callback runs the matching handler: it may
 * save a download record, posts the caller's callback to the UI thread, shows toasts and
 * broadcasts the new file. setWallpaper and setVideoWallpaper either apply a given path directly
 * (type 2) or run the permission-and-download path and then apply the local file. Both end by
 * saving a setting record. A shared instance is created lazily by getInstance.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.FileDownloadUtil;
import com.quavafen.wallpaper.utils.MMVK;
import com.tools.base.bean.db.DownloadInfo;
import com.tools.base.bean.db.SettingInfo;
import com.tools.base.db.Db;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;
import com.obraren.wallpapersdk.service.VideoWallpaperService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 壁纸下载器
 */
public class WallpaperDownloader {
    public static WallpaperDownloader instance;

    /**
     * Only this type makes the download handlers save a download record; the set-wallpaper flows
     * pass TYPE_LOCK, so applying a wallpaper does not add one.
     */
    public static final Integer TYPE_HOME = 1;
    public static final Integer TYPE_LOCK = 2;


    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two threads that both passed the outer one from each building an instance.
     */
    public static WallpaperDownloader getInstance() {
        if (null == instance) {
            synchronized (WallpaperDownloader.class) {
                if (null == instance) {
                    instance = new WallpaperDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * 保存下载记录
     */
    public void saveDownloadInfo(WallPaperSourceBean.RecordsBean recordsBean) {
        // Builds the DownloadInfo by a fastjson round trip, so fields with matching names carry
        // over. genId then comes from StringHelper.convert of sourceUrl, which the handlers in
        // this class have already replaced with the local file path.
        Db.Companion.submit(mDb -> {
            String jsonStr = JSON.toJSONString(recordsBean);
            DownloadInfo downloadInfo = JSON.parseObject(jsonStr, DownloadInfo.class);
            downloadInfo.setGenId(StringHelper.convert(recordsBean.getSourceUrl()));
            mDb.insertDownloadInfo(downloadInfo);
            return downloadInfo;
        });
    }

    public void downloadImageWithPermission(WallPaperSourceBean.RecordsBean bean, DownloadCallback callback, boolean showToast, int type) {
        // Returns without calling the callback when the bean is null, its URL is empty or it
        // starts with neither accepted prefix.
        if (null == bean || TextUtils.isEmpty(bean.getSourceUrl())
                || !(bean.getSourceUrl().startsWith(StringDecoder.decode(""))
                || bean.getSourceUrl().startsWith(StringDecoder.decode("")))) {
            return;
        }

        if (showToast)
            ToastUtil.showLoadingToast(StringDecoder.decode(""));
        // Derived from the remote URL and used for the save path, so the same URL always maps to
        // the same local file name.
        String id = StringHelper.convert(bean.getSourceUrl());
        // With permission already granted the download starts at once; otherwise it starts only
        // from onGranted, and a denial shows a warning and reports onError on the UI thread.
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            downloadImage(bean, callback, showToast, type, id);
        } else {
            PermissionUtils.permission(StringDecoder.decode(""))
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            downloadImage(bean, callback, showToast, type, id);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtil.showWarningToast(StringDecoder.decode(""));
                            if (null != callback) {
                                ThreadUtils.runInUIThread(() -> {
                                    callback.onError();
                                });
                            }
                        }
                    }).request();
        }
    }

    private void downloadImage(WallPaperSourceBean.RecordsBean bean, DownloadCallback callback, boolean showToast, int type, String id) {
        String savePath = StoragePaths.getPicturesFilePath(id);
        FileDownloadUtil.downloadImage(bean.getSourceUrl(), savePath, (file) -> {
            handleDownloadedImage(bean, type, callback, showToast, file);
        });
    }


    private void handleDownloadedImage(WallPaperSourceBean.RecordsBean bean, int type, DownloadCallback callback, boolean showToast, File saveFile) {
        // A null file means the download failed: only a warning toast is shown and the callback is
        // not invoked.
        if (saveFile != null) {
            WallPaperSourceBean.RecordsBean newBean = JsonConverter.convertObject(bean,
                    WallPaperSourceBean.RecordsBean.class);

            // The check runs before sourceUrl is rewritten, so isAlreadyDownloaded still sees the
            // remote URL. The local path is set just before saving, so the record's genId is
            // derived from the local path.
            if (type == TYPE_HOME && !isAlreadyDownloaded(newBean)) {
                newBean.setSourceUrl(saveFile.getAbsolutePath());
                saveDownloadInfo(newBean);
            }

            DebugLog2.logErrorWithTag(StringDecoder.decode(""), StringDecoder.decode("") + saveFile.getAbsolutePath());

            if (null != callback) {
                ThreadUtils.runInUIThread(() -> {
                    // Receives newBean, whose sourceUrl is the local path only when a record was
                    // saved just above.
                    callback.onDownloaded(newBean, saveFile);
                });
            }
            if (showToast) {
                ToastUtil.showSuccessToast(StringDecoder.decode(""));
            }
            // Announces the new file through a broadcast carrying its file Uri, after the callback
            // has been posted.
            broadcastFileUpdate(saveFile);
        } else {
            if (showToast) {
                ToastUtil.showWarningToast(StringDecoder.decode(""));
            }
        }
    }

    /**
     * Rebuilds the local path the download methods would have used: type 1 uses the pictures path,
     * like downloadImage, and any other type uses the download path, like downloadVideo. The
     * lookup key is then convert(path), matching the genId that saveDownloadInfo writes once
     * sourceUrl holds that same path. Example: remote URL U gives id convert(U), path P from the
     * pictures path for that id, and lookup key convert(P).
     */
    private boolean isAlreadyDownloaded(WallPaperSourceBean.RecordsBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getSourceUrl())) {
            return false;
        }

        String typeStr;
        if (bean.getType() == 1) {
            typeStr = StoragePaths.getPicturesFilePath(StringHelper.convert(bean.getSourceUrl()));
        } else {
            typeStr = StoragePaths.getDownloadPath(StringHelper.convert(bean.getSourceUrl()));
        }
        final String type = typeStr;

        AtomicBoolean isOk = new AtomicBoolean(false);
        // 有记录但文件已不存在时，删除该记录
        return Db.Companion.sync2(mDb -> {
            final File saveFile = new File(type);
            DownloadInfo downloadInfo = mDb.getDownloadInfo(StringHelper.convert(type));
            if (downloadInfo == null) {
                isOk.set(false);
            } else if (!saveFile.exists()) {
                mDb.deleteDownloadInfo(downloadInfo);
                isOk.set(false);
            } else {
                isOk.set(true);
            }
            return isOk.get();
        });
    }

    /**
     * Sent through the application context from Utils.getApp(), so no activity is needed.
     */
    private void broadcastFileUpdate(File file) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(""));
        intent.setData(Uri.fromFile(file));
        Utils.getApp().sendBroadcast(intent);
    }

    /**
     * Returns a new empty list instead of null when the query gives null or no rows; otherwise the
     * rows are converted to RecordsBean through JsonConverter.
     */
    public List<WallPaperSourceBean.RecordsBean> getDownloadedList(int type) {
        List downloadList = Db.Companion.sync2(mDb -> mDb.queryDownloadList(type));

        if (null == downloadList || downloadList.size() == 0) {
            return new ArrayList<>();
        }
        return JsonConverter.convertList(downloadList, WallPaperSourceBean.RecordsBean.class);
    }

    /**
     * 设置壁纸
     *
     * @param recordsBean 实体数据
     * @param showToast   是否显示提示消息
     */
    public void setWallpaper(Activity activity, WallPaperSourceBean.RecordsBean recordsBean, boolean showAd, int type, DownloadCallback downloadCallback, boolean showToast, int mode) {
        if (showToast) {
            ToastUtil.showLoadingToast(StringDecoder.decode(""));
        }
        // Type 2 applies sourceUrl as it is, with no download. The flags are written first so they
        // are in place when applyWallpaperByMode reads them, and the caller's callback gets a null
        // file.
        if (type == 2) {
            // 无需下载，直接使用原地址设置
            updateMmvkFlags(showAd, mode);

            // On success the video wallpaper service is started and the activity is finished with
            // RESULT_OK; errors only show their message.
            WallpaperUtils.applyWallpaperByMode(recordsBean.getSourceUrl(), showAd, activity, 1000, new WallpaperUtils.Callback2() {
                @Override
                public void onError(String msg) {
                    ToastUtil.showWarningToast(msg);
                }

                @Override
                public void onSuccess(Activity activity) {
                    if (null != activity) {
                        VideoWallpaperService.startService(activity);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }
            }, mode);

            if (null != downloadCallback) {
                ThreadUtils.runInUIThread(() -> {
                    downloadCallback.onDownloaded(recordsBean, null);
                });
            }


            // The setting record keeps the original sourceUrl here, so its genId comes from that
            // path rather than from a downloaded copy.
            saveSettingInfo(recordsBean);
        } else {
            // The loading dialog stands in for the loading toast, so only one of them is shown.
            if (!showToast && !activity.isFinishing()) {
                //显示加载提示
                LoadingDialog.show(activity);
            }
            // Passes showToast false and TYPE_LOCK, so the downloader shows no toasts and saves no
            // download record; this callback then applies the local file and stores it as the
            // setting.
            downloadImageWithPermission(recordsBean, new DownloadCallback() {
                @Override
                public void onDownloaded(WallPaperSourceBean.RecordsBean bean, File file) {
                    updateMmvkFlags(showAd, mode);
                    WallpaperUtils.applyWallpaperByMode(file.getAbsolutePath(), showAd, activity, 1000, new WallpaperUtils.Callback2() {
                        @Override
                        public void onError(String msg) {
                            ToastUtil.showWarningToast(msg);
                        }

                        @Override
                        public void onSuccess(Activity activity) {
                            if (null != activity) {
                                VideoWallpaperService.startService(activity);
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            }
                        }
                    }, mode);
                    if (null != downloadCallback) {
                        ThreadUtils.runInUIThread(() -> {
                            downloadCallback.onDownloaded(bean, file);
                        });
                    }
                    WallPaperSourceBean.RecordsBean newBean = JsonConverter.convertObject(bean,
                            WallPaperSourceBean.RecordsBean.class);

                    newBean.setSourceUrl(file.getAbsolutePath());
                    // The setting record is keyed by the downloaded file's path, not the remote
                    // URL.
                    saveSettingInfo(newBean);
                }

                @Override
                public void onError() {
                    if (null != downloadCallback) {
                        ThreadUtils.runInUIThread(() -> {
                            downloadCallback.onError();
                        });
                    }
                    // On failure the loading dialog shown above is dismissed after the caller has
                    // been told.
                    LoadingDialog.dismiss();
                }
            }, false, WallpaperDownloader.TYPE_LOCK);
        }
    }

    /**
     * Each mode writes a different set of flags. Mode 1 sets the first flag to false and the third
     * to !showAd; mode 2 sets only the second to !showAd; mode 3 sets the second and third to
     * !showAd. With showAd true and mode 3, both flags become false. Other modes write nothing.
     */
    private void updateMmvkFlags(boolean showAd, int mode) {
        // 根据模式设置不同的标志
        if (mode == 1) {
            MMVK.Companion.putBoolean(StringDecoder.decode(""), false);
        }
        if (mode == 2 || mode == 3) {
            MMVK.Companion.putBoolean(StringDecoder.decode(""), !showAd);
        }
        if (mode == 1 || mode == 3) {
            MMVK.Companion.putBoolean(StringDecoder.decode(""), !showAd);
        }
    }


    /**
     * Same URL and permission checks as the image path, but the file goes to the download path
     * through downloadVideo.
     */
    public void downloadVideoWithPermission(WallPaperSourceBean.RecordsBean bean, DownloadCallback callback, boolean showToast, int type) {
        if (null == bean || TextUtils.isEmpty(bean.getSourceUrl())
                || !(bean.getSourceUrl().startsWith(StringDecoder.decode(""))
                || bean.getSourceUrl().startsWith(StringDecoder.decode("")))) {
            return;
        }

        if (showToast)
            ToastUtil.showLoadingToast(StringDecoder.decode(""));
        String id = StringHelper.convert(bean.getSourceUrl());
        if (PermissionUtils.isGranted(StringDecoder.decode(""))) {
            downloadVideo(bean, callback, showToast, type, id);
        } else {
            PermissionUtils.permission(StringDecoder.decode(""))
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            downloadVideo(bean, callback, showToast, type, id);
                        }

                        @Override
                        public void onDenied() {
                            ToastUtil.showWarningToast(StringDecoder.decode(""));
                            if (null != callback) {
                                ThreadUtils.runInUIThread(() -> {
                                    callback.onError();
                                });
                            }
                        }
                    }).request();
        }
    }

    private void downloadVideo(WallPaperSourceBean.RecordsBean bean, DownloadCallback callback, boolean showToast, int type, String id) {
        // The download path, not the pictures path, matches the branch isAlreadyDownloaded takes
        // for a type other than 1.
        String savePath = StoragePaths.getDownloadPath(id);
        FileDownloadUtil.downloadVideo(bean.getSourceUrl(), savePath, (file) -> {
            handleDownloadedVideo(bean, type, callback, showToast, file);
        });
    }

    /**
     * Works like the image handler, but the callback gets the original bean, so its sourceUrl is
     * still the remote URL even when a record was saved.
     */
    private void handleDownloadedVideo(WallPaperSourceBean.RecordsBean bean, int type, DownloadCallback callback, boolean showToast, File saveFile) {
        if (saveFile != null) {
            WallPaperSourceBean.RecordsBean newBean = JsonConverter.convertObject(bean,
                    WallPaperSourceBean.RecordsBean.class);

            if (type == TYPE_HOME && !isAlreadyDownloaded(newBean)) {
                newBean.setSourceUrl(saveFile.getAbsolutePath());
                saveDownloadInfo(newBean);
            }

            DebugLog2.logErrorWithTag(StringDecoder.decode(""), StringDecoder.decode("") + saveFile.getAbsolutePath());

            if (null != callback) {
                ThreadUtils.runInUIThread(() -> {
                    callback.onDownloaded(bean, saveFile);
                });
            }
            if (showToast) {
                ToastUtil.showSuccessToast(StringDecoder.decode(""));
            }

            broadcastFileUpdate(saveFile);
        } else {
            if (showToast) {
                ToastUtil.showWarningToast(StringDecoder.decode(""));
            }
        }
    }


    /**
     * Same empty-list handling as getDownloadedList, but backed by queryItemList.
     */
    public List<WallPaperSourceBean.RecordsBean> getDownloadedItems(int type) {
        List downloadList = Db.Companion.sync2(mDb -> mDb.queryItemList(type));

        if (null == downloadList || downloadList.size() == 0) {
            return new ArrayList<>();
        }
        return JsonConverter.convertList(downloadList, WallPaperSourceBean.RecordsBean.class);
    }


    /**
     * The activity must also implement WallpaperTarget, since both branches cast it to that type
     * on a pool thread.
     */
    public void setVideoWallpaper(Activity activity, WallPaperSourceBean.RecordsBean recordsBean, int type, DownloadCallback downloadCallback, boolean showToast, int mode) {
        if (showToast) {
            ToastUtil.showLoadingToast(StringDecoder.decode(""));
        }
        if (type == 2) {

            // 无需下载，直接使用原地址设置
            MMVK.Companion.putBoolean(StringDecoder.decode(""), false);

            // Runs on AsyncTask's shared pool. When setting from the file returns false, it falls
            // back to the intent-based path with request code 1002.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                if (!StaticWallpaperHelper.setWallpaperFromFile(recordsBean.getSourceUrl(), mode, (WallpaperTarget) activity)) {
                    StaticWallpaperHelper.setWallpaperViaIntent(recordsBean.getSourceUrl(), activity, 1002);
                }

            });
            // Posted right away, without waiting for the background task, so the callback can run
            // before the wallpaper is actually set.
            if (null != downloadCallback) {
                ThreadUtils.runInUIThread(() -> {
                    downloadCallback.onDownloaded(recordsBean, null);
                });
            }
            saveSettingInfo(recordsBean);

        } else {
            if (!showToast && !activity.isFinishing()) {
                //显示加载提示
                LoadingDialog.show(activity);
            }
            // Downloads silently with TYPE_LOCK, as setWallpaper does, and applies the file only
            // once the download succeeds.
            downloadVideoWithPermission(recordsBean, new DownloadCallback() {
                @Override
                @RequiresApi(24)
                public void onDownloaded(WallPaperSourceBean.RecordsBean bean, File file) {
                    MMVK.Companion.putBoolean(StringDecoder.decode(""), false);
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                        // The dialog is shown again from the UI thread because this lambda runs on
                        // a pool thread, and only while the activity is not finishing.
                        ThreadUtils.runInUIThread(() -> {
                            if (!activity.isFinishing()) {
                                //显示加载提示
                                LoadingDialog.show(activity);
                            }
                        });
                        if (!StaticWallpaperHelper.setWallpaperFromFile(
                                file.getAbsolutePath(), mode, (WallpaperTarget) activity)) {
                            StaticWallpaperHelper.setWallpaperViaIntent(
                                    file.getAbsolutePath(), activity, 1002);
                        }
                    });

                    if (null != downloadCallback) {
                        ThreadUtils.runInUIThread(() -> {
                            downloadCallback.onDownloaded(bean, file);
                        });
                    }
                    WallPaperSourceBean.RecordsBean newBean = JsonConverter.convertObject(bean,
                            WallPaperSourceBean.RecordsBean.class);

                    newBean.setSourceUrl(file.getAbsolutePath());
                    // Stores the setting under the local file path, as the image flow does.
                    saveSettingInfo(newBean);
                }

                @Override
                public void onError() {
                    if (null != downloadCallback) {
                        ThreadUtils.runInUIThread(() -> {
                            downloadCallback.onError();
                        });
                    }
                    LoadingDialog.dismiss();
                }
            }, false, TYPE_LOCK);
        }
    }

    /**
     * 保存设置记录
     */
    public void saveSettingInfo(WallPaperSourceBean.RecordsBean recordsBean) {
        // Any earlier record with the same genId is deleted before the insert, so saving the same
        // path again replaces it rather than adding a row.
        Db.Companion.submit(mDb -> {
            String jsonStr = JSON.toJSONString(recordsBean);
            SettingInfo settingInfo = JSON.parseObject(jsonStr, SettingInfo.class);
            String genId = StringHelper.convert(recordsBean.getSourceUrl());

            settingInfo.setGenId(genId);
            SettingInfo oldInfo = mDb.getSettingInfo(genId);
            if (null != oldInfo) {
                mDb.deleteSettingInfo(oldInfo);
            }
            mDb.insertSettingInfo(settingInfo);
            return settingInfo;
        });
    }

}
