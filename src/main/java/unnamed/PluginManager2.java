/*
 * Fetches a plugin list from the server, downloads every listed plugin, then tidies the plugin
 * directory and reports the outcome. loadPlugins starts the chain only in the main process.
 * requestPluginList parses the response, and startDownload hands the list to downloadPlugins.
 * downloadPlugins fires one download per entry and waits on a CountDownLatch in a background
 * thread before calling onPluginDownloadFinished. That final step deletes plugin files no longer
 * in use, marks the manager initialized and loaded, and posts the caller's callback to the UI
 * thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.obraren.sceneadsdk.adcore.plugin.data.PluginListBean;
import com.obraren.sceneadsdk.base.net.ICommonRequestListener;
import com.obraren.sceneadsdk.base.net.NetRequestNotify;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.base.utils.thread.CommonCachedExecutors;
import com.obraren.sceneadsdk.base.utils.thread.ThreadUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

public class PluginManager2 {
   private static PluginManager2 instance;

   /**
    * Download result per plugin URL: false when a round starts, then true or false once that
    * download reports back. It is synchronized because the download callbacks write to it.
    */
   private Map<String, Boolean> downloadStatus;
   private PluginApi api;
   /**
    * Set by setLoaded and read by isLoaded; it guards the load report in onPluginDownloadFinished.
    */
   private boolean finished;
   /**
    * Becomes true after the first finished download round, even a round with no plugins.
    */
   private boolean initialized;
   private Context context;
   /**
    * Request type of the latest loadPlugins call, reused when reporting the load event.
    */
   private int requestType;

   private PluginManager2(Context context) {
      // The API keeps the application context, while the context field keeps the one passed in.
      api = new PluginApi(context.getApplicationContext());
      downloadStatus = Collections.synchronizedMap(new HashMap<>());
      this.context = context;
      initialized = false;
      finished = false;
   }

   /**
    * Deletes files beside the downloaded plugins that carry either plugin suffix but are not among
    * usedPaths. A null or empty list does nothing.
    */
   private void deleteStaleFiles(List<String> usedPaths) {
      if (usedPaths != null && usedPaths.size() > 0) {
         // The directory is taken from the first path only, so all used paths are expected to
         // share it.
         File pluginDir = new File(usedPaths.get(0)).getParentFile();
         if (pluginDir.exists() && pluginDir.isDirectory()) {
            // Picks files with one of the plugin suffixes that are not in the used list
            File[] files = pluginDir.listFiles(file -> {
               String path = file.getAbsolutePath();
               boolean hasFirstSuffix = path.endsWith(StringDecoder.getInstance(""));
               boolean hasSecondSuffix = path.endsWith(StringDecoder.getInstance(""));
               boolean byePath = false;

               // break skips the update clause, so byePath stays true only when the path matched a
               // used path, ignoring case.
               for (Iterator<String> iterator = usedPaths.iterator(); iterator.hasNext(); byePath = false) {
                  String usePath = iterator.next();
                  if (path.equalsIgnoreCase(usePath)) {
                     byePath = true;
                     break;
                  }
               }

               if (!byePath && (hasFirstSuffix || hasSecondSuffix)) {
                  LogUtils.logi(
                     StringDecoder.getInstance(""), StringDecoder.getInstance("") + path
                  );
               }

               return (hasFirstSuffix || hasSecondSuffix) && !byePath;
            });
            if (files != null && files.length > 0) {
               int length = files.length;

               for (int i = 0; i < length; i++) {
                  File file = files[i];
                  FileCleaner.getInstance().removeTempFile(file);
               }
            }
         }
      }
   }

   private boolean isMainProcess(Context context) {
      // Compares the current process name with the package name, which is the main process's
      // default name on Android.
      String processName = PackageUtils.getCurrentProcessName();
      String packageName = context.getPackageName();
      return TextUtils.equals(processName, packageName);
   }

   /**
    * Resets every listed URL to false and starts one download per plugin. The round finishes later
    * on a background thread, once every download has reported.
    */
   private void downloadPlugins(Context context, List<PluginListBean> pluginList, Runnable callback) {
      this.resetDownloadStatus(pluginList);
      StringBuilder downloadUrls = new StringBuilder();
      StatsReporter.reportPluginUrlsEventWithSdk(context, pluginList);
      if (pluginList != null && pluginList.size() > 0) {
         StatsReporter.reportPluginUrlsEvent(context, pluginList);
         List<String> downloadPaths = Collections.synchronizedList(new ArrayList<>());
         List<String> errorUrlS = Collections.synchronizedList(new ArrayList<>());
         // Holds one count per plugin, and either callback counts it down once. For three plugins
         // where one fails, two paths and one error URL are collected, errorCount ends at 1, and
         // the waiter resumes after the third countDown.
         CountDownLatch waitDownloadCount = new CountDownLatch(pluginList.size());
         AtomicInteger errorCount = new AtomicInteger(0);
         AtomicBoolean downloadSuccess = new AtomicBoolean(true);

         for (PluginListBean pluginBean : pluginList) {
            downloadUrls.append(pluginBean.getUrl());
            // The URLs are joined only for the log line at the end of this method.
            downloadUrls.append("\r\n");
            PluginFileUtils.DownloadCallback downloadCallback = new PluginFileUtils.DownloadCallback() {
               @Override
               public void onSuccess(String info, String filePath, boolean result) {
                  downloadSuccess.set(result);
                  downloadPaths.add(filePath);
                  PluginManager2.getStatusMap(PluginManager2.this).put(pluginBean.getUrl(), Boolean.TRUE);
                  File file = new File(filePath);
                  PluginRecordStore.getInstance(context).saveRecord(file.getName(), info);
                  waitDownloadCount.countDown();
               }

               @Override
               public void onFailure(String errorMessage) {
                  LogUtils.logw(StringDecoder.getInstance(""), StringDecoder.getInstance("") + errorMessage);
                  errorCount.incrementAndGet();
                  errorUrlS.add(pluginBean.getUrl());
                  PluginManager2.getStatusMap(PluginManager2.this).put(pluginBean.getUrl(), Boolean.FALSE);
                  waitDownloadCount.countDown();
                  StatsReporter.reportDownloadFailure(context, errorMessage);
               }
            };
            PluginFileUtils.downloadPlugin(context, pluginBean, downloadCallback);
         }

         // The blocking await runs on a pooled thread so the calling thread is not held. An
         // interrupt only prints and then proceeds with whatever has been collected.
         CommonCachedExecutors.runInThread(() -> {
            try {
               waitDownloadCount.await();
            } catch (InterruptedException e) {
               e.printStackTrace();
            }

            LogUtils.logi(
               StringDecoder.getInstance(""),
               StringDecoder.getInstance("")
                  + downloadPaths.size()
                  + StringDecoder.getInstance("")
                  + errorCount.get()
                  + StringDecoder.getInstance("")
            );
            this.onPluginDownloadFinished(downloadPaths, errorUrlS, downloadSuccess.get(), callback);
         });
      } else {
         // With no plugins the round finishes at once on this thread with no paths, which clears
         // the plugin directory, and with no callback.
         this.onPluginDownloadFinished(null, null, false, null);
      }

      String content = downloadUrls.toString();
      if (TextUtils.isEmpty(content)) {
         content = StringDecoder.getInstance("");
      }

      LogUtils.logi(
         StringDecoder.getInstance(""), StringDecoder.getInstance("") + content
      );
   }

   public static PluginManager2 getInstance(Context context) {
      // Only the first caller's context is used to create the instance; later contexts are
      // ignored.
      if (instance == null) {
         synchronized (PluginManager2.class) {
            if (instance == null) {
               instance = new PluginManager2(context);
            }
         }
      }

      return instance;
   }

   private void deleteAllCachedFiles() {
      File pluginDir = new File(PluginFileUtils.getPluginDir(api.getContext()));
      if (pluginDir.exists() && pluginDir.isDirectory()) {
         File[] files;
         int length = (files = pluginDir.listFiles()).length;

         for (int i = 0; i < length; i++) {
            File file = files[i];
            FileCleaner.getInstance().removeTempFile(file);
         }
      }
   }

   private void onLoadFinished() {
      StatsReporter.reportMapEvent(context, requestType, this.getDownloadStatus());
      this.setLoaded(true);
   }

   private void onPluginDownloadFinished(
      List<String> downloadPath, List<String> errorUrls, boolean downloadSuccess, Runnable callback
   ) {
      StatsReporter.reportListsEvent(context, downloadPath, errorUrls);
      // This second report is sent only when at least one download succeeded.
      if (downloadPath != null && downloadPath.size() > 0) {
         StatsReporter.reportListWithFlag(context, downloadPath, downloadSuccess);
      }

      initialized = true;
      // No successful download means no plugin is kept, so the whole directory is cleared.
      if (downloadPath == null || downloadPath.size() == 0) {
         this.deleteAllCachedFiles();
      }

      this.deleteStaleFiles(downloadPath);
      // The load report runs only while the manager is not already marked loaded.
      if (!this.isLoaded()) {
         this.setLoaded(true);
         this.onLoadFinished();
      }

      if (callback != null) {
         // The callback is posted to the UI thread because this method normally runs on the
         // background waiter thread.
         ThreadUtils.runInUIThread(callback);
      }
   }

   public void requestPluginList(int requestType, ICommonRequestListener<List<PluginListBean>> listener) {
      api.fetchPluginList(requestType, jsonObject -> {
         // A null response is treated as an empty plugin list, not as an error.
         if (jsonObject == null) {
            NetRequestNotify.success(listener, new ArrayList<>());
         } else {
            try {
               // The list arrives as a JSON string field of the response and is parsed into beans.
               String pluginListJson = jsonObject.getString(StringDecoder.getInstance(""));
               List<PluginListBean> plugList = JSON.parseArray(pluginListJson, PluginListBean.class);
               NetRequestNotify.success(listener, plugList);
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      }, error -> NetRequestNotify.error(listener, error.getMessage()));
   }

   public Map<String, Boolean> getDownloadStatus() {
      return downloadStatus;
   }

   public void setLoaded(boolean loaded) {
      finished = loaded;
   }

   public void loadPlugins(Context context, int requestType, Runnable callback) {
      this.requestType = requestType;
      // Outside the main process nothing is requested, so the callback never runs there.
      if (this.isMainProcess(context)) {
         StatsReporter.reportDeviceEvent(context);
         StatsReporter.reportDeviceDetailEvent(context);
         this.requestPluginList(requestType, new ICommonRequestListener<List<PluginListBean>>() {
            @Override
            public void onFail(String msg) {
               LogUtils.loge(StringDecoder.getInstance(""), StringDecoder.getInstance("") + msg);
            }

            @Override
            public void onSuccess(List<PluginListBean> pluginBean) {
               PluginManager2.startDownload(PluginManager2.this, context, pluginBean, callback);
            }
         });
      }
   }

   public boolean isLoaded() {
      return finished;
   }

   public boolean isInitialized() {
      return initialized;
   }

   private void resetDownloadStatus(List<PluginListBean> plugins) {
      // Marks each URL as not yet downloaded before any callback can set it to true.
      if (plugins != null && plugins.size() > 0) {
         for (PluginListBean bean : plugins) {
            downloadStatus.put(bean.getUrl(), false);
         }
      }
   }

   /**
    * Static bridge that the anonymous listener in loadPlugins uses to reach downloadPlugins.
    */
   public static void startDownload(PluginManager2 manager, Context context, List plugins, Runnable callback) {
      manager.downloadPlugins(context, plugins, callback);
   }

   public static Map getStatusMap(PluginManager2 pluginManager2) {
      return pluginManager2.downloadStatus;
   }
}
