/*
 * Wipes WebView data: WebDataHelper.clearAll, cookies and web storage first, then every
 * .localstorage and .localstorage-journal file found by walking the app's data directory tree.
 * cleanWebViewCache runs both steps, in that order, as one task named cleanWebViewCache on
 * TaskExecutor, printing any exception that escapes them.
 */
package unnamed;

import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import java.io.File;

public class CacheCleaner {

    //清除cookie和localStorage
    public static void clearWebData() {
        clearCookiesAndStorage();
    }

    public static void deleteLocalStorage(File file) {
        deleteLocalStorageFiles(file);
    }

    //递归删除目录下的 .localstorage 文件
    private static void deleteLocalStorageFiles(File file) {
        // Stops on a missing path or a plain file, so recursion only descends into existing
        // directories.
        if (file == null || !file.exists() || !file.isDirectory()) {
            DebugLog.debug("gamesdk_clean", "deleteFileByDirectory directory is null");
            return;
        }
        try {
            for (File child : file.listFiles()) {
                if (child.isFile()) {
                    // Only files with these two suffixes are deleted; all other files stay.
                    if (child.getName().endsWith(".localstorage") || child.getName().endsWith(".localstorage-journal")) {
                        DebugLog.debug("gamesdk_clean", "localstorage name: " + child.getParent() +" name2: "+ child.getName());
                        child.delete();
                    }
                } else if (child.isDirectory()) {
                    deleteLocalStorageFiles(child);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void cleanWebViewCache() {
        TaskExecutor.execute(new TaskExecutor.TaskCallback() {
            @Override
            public void run() {
                try {
                    clearWebData();
                    // The walk starts at the whole app data directory, so storage files in any
                    // subfolder are reached.
                    String basePath = "/data/data/" + GameSdk.getContext().getPackageName();
                    deleteLocalStorage(new File(basePath));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public String getName() {
                return "cleanWebViewCache";
            }
        });
    }

    private static void clearCookiesAndStorage() {
        WebDataHelper.clearAll();
        try {
            // Lollipop and later clear cookies through CookieManager and flush them; older
            // releases need a CookieSyncManager instance before sync can be called.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                CookieManager.getInstance().removeSessionCookies(null);
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager.createInstance(GameSdk.getContext());
                CookieManager.getInstance().removeAllCookie();
                CookieSyncManager.getInstance().sync();
            }
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
