/*
 * Process-wide cache of an account map, loaded once from a gzip-compressed serialized file under
 * the app's files directory and rewritten whenever an account is saved. getInstance creates the
 * single instance, whose constructor reads the file through getCacheFile and readObject.
 * saveAccount replaces the in-memory map and writes it back through writeObject. Every IO or cast
 * failure is swallowed, leaving an empty map or a false result.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ObjectCache {

    private static ObjectCache instance;

    private HashMap<String, Object> data;
    private Context context;

    /**
     * The context is kept for later saves. A read failure, a missing file or content that is not a
     * HashMap leaves data empty.
     */
    private ObjectCache(Context context) {
        this.context = context;
        data = new HashMap<String, Object>();
        try {
            File file = getCacheFile(context, ".msas");
            Object object = readObject(file);
            HashMap<String, Object> d = (HashMap<String, Object>) object;
            if (d != null && d.size() > 0) {
                data.putAll(d);
            }
        } catch (Throwable e) {
        }

    }

    /**
     * Returns null when the file is absent or cannot be read or deserialized. A null file also
     * gives null, because its exists call throws inside the try.
     */
    private static Object readObject(File file) {
        try {
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                GZIPInputStream gzip = new GZIPInputStream(fis);
                ObjectInputStream ois = new ObjectInputStream(gzip);
                Object obj = ois.readObject();
                ois.close();
                return obj;
            }
        } catch (Throwable t) {
        }
        return null;
    }

    /**
     * Returns the live map, not a copy, so callers see the cached state and can alter it.
     */
    public synchronized HashMap<String, Object> getData() {
        return data;
    }

    private static File getCacheFile(Context context, String fileName) {
        try {
            String cd = getCacheDirectory(context);
            if (cd != null) {
                File f = new File(cd, fileName);
                if (!f.getParentFile().exists()) {
                    f.getParentFile().mkdirs();
                }
                return f;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * The context is used only by the first call; later calls return the existing instance
     * whatever context they pass.
     */
    public static synchronized ObjectCache getInstance(Context context) {
        if (instance == null) {
            instance = new ObjectCache(context);
        }
        return instance;
    }

    private static String getCacheDirectory(Context context) {
        StringBuilder s = new StringBuilder();
        String cd = context.getFilesDir().getAbsolutePath();
        s.append(cd).append("/").append("Mob").append("/");

        File cacheDir = new File(s.toString());
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return s.toString();
    }

    /**
     * Deletes any old file before writing and returns false on any exception, so a failed write
     * can leave no file at all.
     */
    private static boolean writeObject(File file, Object obj) {
        try {
            if (file.exists()) {
                file.delete();
            }
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            GZIPOutputStream gos = new GZIPOutputStream(fos);
            ObjectOutputStream oos = new ObjectOutputStream(gos);
            oos.writeObject(obj);
            oos.flush();
            oos.close();
            return true;
        } catch (Throwable t) {
        }
        return false;
    }

    /**
     * Empty or null strings are left out of the map, while active is always stored. The new map
     * replaces data before the write, so earlier keys are dropped and the cache holds the new
     * account even when writing fails.
     */
    public synchronized boolean saveAccount(String uid, String refreshToken, String userToken, String userSign, boolean active) {
        try {
            HashMap<String, Object> account = new HashMap<String, Object>();
            if (!TextUtils.isEmpty(uid)) {
                account.put(ObfuscatedStrings.getString(69), uid);
            }
            if (!TextUtils.isEmpty(refreshToken)) {
                account.put(ObfuscatedStrings.getString(75), refreshToken);
            }
            if (!TextUtils.isEmpty(userToken)) {
                account.put(ObfuscatedStrings.getString(70), userToken);
            }
            if (!TextUtils.isEmpty(userSign)) {
                account.put(ObfuscatedStrings.getString(71), userSign);
            }
            account.put(ObfuscatedStrings.getString(74), active);
            data = account;
            File fileAcc = getCacheFile(context, ".msas");
            return writeObject(fileAcc, account);
        } catch (Throwable t) {
        }
        return false;
    }

}
