/*
 * Keeps a key-value map persisted as a JSON file in the "Mob" folder under the app's files
 * directory, with typed getters and setters. DataCache wraps one FileStore, chosen by open or
 * openDefault; until one of those is called, every accessor does nothing or returns its default.
 * FileStore reads the file once when built and serves all reads from memory. Each change
 * serialises the whole map to JSON and posts it to one static handler shared by all stores, which
 * rewrites the file later, so writes are asynchronous. An optional ErrorListener gets null on
 * success or the Throwable on failure; putObject and getObject layer Java serialisation and Base64
 * over string values.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.util.HashMap;

public class DataCache {
    /**
     * Null until open() is called; each open replaces it with a fresh FileStore, so the previous
     * map and listener of this instance are dropped.
     */
    private FileStore store;
    /**
     * Holds the application context rather than the one passed in, so a long-lived cache does not
     * pin an Activity; stays null if null is passed.
     */
    private Context context;

    public DataCache(Context context) {
        if(context!=null){
            this.context = context.getApplicationContext();
        }
    }

    /**
     * In-memory mirror of one JSON file. Values are kept boxed, and getters cast to Number or
     * String, so a key must be read back with a getter that matches how it was stored: setChar
     * stores a String, readable by getChar or getStringOr but not getInt.
     */
    public static final class FileStore {
        private File file;
        /**
         * Also serves as the lock for every read and write; load swaps in the parsed map as a new
         * object.
         */
        private HashMap<String, Object> data;
        private JsonConverter jsonConverter;
        /**
         * Sent by reference inside each write message, so the listener set when a write is posted
         * is the one notified for that write.
         */
        private ErrorListener errorListener;

        /**
         * Resolves the path filesDir/Mob/name; for example, open("cfg", 2) gives
         * filesDir/Mob/cfg_2. Failures are logged, not rethrown, so callers never see a
         * constructor exception.
         */
        public FileStore(Context context, String name) {
            try{
                if (context != null) {
                    File dir = new File(context.getFilesDir(), "Mob");
                    this.file = new File(dir, name);
                    // FileOutputStream on the handler thread does not create missing directories,
                    // so the folder must exist before the first write.
                    if (!this.file.getParentFile().exists()) {
                        this.file.getParentFile().mkdirs();
                    }
                }
                // Both must exist before load(), which locks on data and parses with the
                // converter.
                data = new HashMap<String, Object>();
                jsonConverter = new JsonConverter();
                load();
            }catch (Throwable e){
                SdkLoggerHolder.getLogger().logError(e);
            }
        }

        /**
         * Reads the whole file as UTF-8, line by line, and replaces the map with the parsed
         * result. A missing file leaves the empty map; a read or parse error is logged and the
         * current map is kept.
         */
        private void load() {
            synchronized (data) {
                if (file.exists()) {
                    try {
                        FileInputStream fin = new FileInputStream(file);
                        InputStreamReader r = new InputStreamReader(fin, "utf-8");
                        BufferedReader br = new BufferedReader(r);
                        StringBuilder sb = new StringBuilder();
                        String line = br.readLine();
                        while (line != null) {
                            // The separator goes only between lines, so "a\nb" is rebuilt exactly;
                            // a trailing newline is lost, which JSON parsing ignores.
                            if (sb.length() > 0) {
                                sb.append("\n");
                            }
                            sb.append(line);
                            line = br.readLine();
                        }
                        br.close();
                        data = jsonConverter.fromJson(sb.toString());
                    } catch (Throwable t) {
                        SdkLoggerHolder.getLogger().logError(t);
                    }
                }
            }
        }

        /**
         * Returns null both for absent keys and for keys nulled by remove(); every typed getter
         * treats null as "use the default".
         */
        private Object readValue(String key) {
            synchronized (data) {
                return data.get(key);
            }
        }

        /**
         * Updates the map and snapshots the whole map as JSON while holding the lock, so each
         * message carries a consistent state. File I/O happens later on the handler thread, and
         * every call rewrites the entire file, not just the changed key.
         */
        private void writeValue(String key, Object value) {
            synchronized (data) {
                data.put(key, value);
                if (writeHandler != null) {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("json", jsonConverter.toJson(data));
                    bundle.putString("file", file.getAbsolutePath());
                    msg.setData(bundle);
                    msg.what = 1;
                    // The handler is static and shared by all stores, so the listener travels with
                    // the message to tell it whom to notify.
                    msg.obj = errorListener;
                    // A Handler processes its messages in send order on its looper's thread, so
                    // the last snapshot sent is the last one written.
                    writeHandler.sendMessage(msg);
                }
            }
        }

        /**
         * setBoolean stores byte 1 or 0. Any number whose low byte is 1 reads as true: 1 gives
         * true, 0 and 2 give false, and 257 gives true because its byteValue is 1. Casting to
         * Number accepts any numeric boxed type.
         */
        public boolean getBoolean(String key, boolean defVal) {
            Object value = readValue(key);
            if (value != null) {
                return ((Number) value).byteValue() == (byte) 1;
            }
            return defVal;
        }

        /**
         * Stored as a byte so booleans share the numeric representation that getByte and the other
         * numeric getters can also read.
         */
        public void setBoolean(String key, boolean value) {
            setByte(key, (byte) (value ? 1 : 0));
        }

        public void setDouble(String key, double value) {
            writeValue(key, value);
        }

        public long getLong(String key, long defVal) {
            Object value = readValue(key);
            if (value != null) {
                return ((Number) value).longValue();
            }
            return defVal;
        }

        /**
         * Narrowing goes through Number.shortValue: a stored long of 70000 reads as 4464 (70000 −
         * 65536).
         */
        public short getShort(String key, short defVal) {
            Object value = readValue(key);
            if (value != null) {
                return ((Number) value).shortValue();
            }
            return defVal;
        }

        public void setShort(String key, short value) {
            writeValue(key, value);
        }

        public int getInt(String key, int defVal) {
            Object value = readValue(key);
            if (value != null) {
                return ((Number) value).intValue();
            }
            return defVal;
        }

        /**
         * Puts a null mapping instead of deleting the key; readers then get their defaults, and a
         * full rewrite is still posted.
         */
        public void remove(String key) {
            writeValue(key, null);
        }

        public void setString(String key, String value) {
            writeValue(key, value);
        }

        public void setByte(String key, byte value) {
            writeValue(key, value);
        }

        /**
         * Merges the given entries, with incoming values overriding existing keys, and posts one
         * write for the whole batch instead of one per key.
         */
        public void putAll(HashMap<String, Object> data) {
            synchronized (this.data) {
                this.data.putAll(data);
                if (writeHandler != null) {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("json", jsonConverter.toJson(this.data));
                    bundle.putString("file", this.file.getAbsolutePath());
                    msg.setData(bundle);
                    msg.what = 1;
                    msg.obj = errorListener;
                    writeHandler.sendMessage(msg);
                }
            }
        }

        /**
         * Affects only writes posted after this call; writes already queued keep the listener they
         * carried.
         */
        public void setErrorListener(ErrorListener errorListener) {
            this.errorListener = errorListener;
        }

        public void setInt(String key, int value) {
            writeValue(key, value);
        }

        public double getDouble(String key, double defVal) {
            Object value = readValue(key);
            if (value != null) {
                return ((Number) value).doubleValue();
            }
            return defVal;
        }

        /**
         * Returns the first character of the stored string; an empty stored string makes charAt(0)
         * throw StringIndexOutOfBoundsException.
         */
        public char getChar(String key, char defVal) {
            Object value = readValue(key);
            if (value != null) {
                return ((String) value).charAt(0);
            }
            return defVal;
        }

        public void setChar(String key, char value) {
            setString(key, String.valueOf(value));
        }

        public void setFloat(String key, float value) {
            writeValue(key, value);
        }

        public float getFloat(String key, float defVal) {
            Object value = readValue(key);
            if (value != null) {
                return ((Number) value).floatValue();
            }
            return defVal;
        }

        public void setLong(String key, long value) {
            writeValue(key, value);
        }

        public byte getByte(String key, byte defVal) {
            Object value = readValue(key);
            if (value != null) {
                return ((Number) value).byteValue();
            }
            return defVal;
        }

        /**
         * Empties the map and writes the empty map's JSON, so the file is overwritten, not
         * deleted.
         */
        public void clear() {
            synchronized (data) {
                data.clear();
                if (writeHandler != null) {
                    Message msg = new Message();
                    Bundle bundle = new Bundle();
                    bundle.putString("json", jsonConverter.toJson(data));
                    bundle.putString("file", this.file.getAbsolutePath());
                    msg.setData(bundle);
                    msg.what = 1;
                    msg.obj = errorListener;
                    writeHandler.sendMessage(msg);
                }
            }
        }

        /**
         * Returns a shallow copy taken under the lock, so callers can iterate or change it without
         * racing writers or altering the store.
         */
        public HashMap<String, Object> getAll() {
            synchronized (data) {
                HashMap<String, Object> data = new HashMap<String, Object>();
                data.putAll(this.data);
                return data;
            }
        }

        /**
         * The stored value must be a String; a numeric value is not converted and fails the cast.
         */
        public String getStringOr(String key, String defVal) {
            Object value = readValue(key);
            if (value != null) {
                return (String) value;
            }
            return defVal;
        }

        // 在后台线程中将JSON写入文件，并通过ErrorListener回调结果
        private static Handler writeHandler = LooperThread.createNamedHandler("s", new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The cast is guarded separately, so a message whose obj is not a listener is
                // still written, just without a callback.
                ErrorListener ful = null;
                try {
                    ful = (ErrorListener) msg.obj;
                } catch (Throwable t) {
                }
                try {
                    Bundle bundle = msg.getData();

                    String json = bundle.getString("json");
                    String filePath = bundle.getString("file");
                    // FileOutputStream truncates the existing file, so after each write it holds
                    // only the latest snapshot.
                    FileOutputStream fos = new FileOutputStream(filePath);
                    OutputStreamWriter write = new OutputStreamWriter(fos, "utf-8");
                    write.append(json);
                    write.flush();
                    write.close();
                    if (ful != null) {
                        // Success is reported as onError(null); listeners must treat a null
                        // argument as success.
                        ful.onError(null);
                    }
                } catch (Throwable t) {
                    SdkLoggerHolder.getLogger().logError(t);
                    if (ful != null) {
                        ful.onError(t);
                    }
                }
                // Returning false lets the Handler's own handleMessage run as well, following the
                // Handler.Callback contract.
                return false;
            }
        });

    }

    /**
     * 打开文件
     *
     * @param fileName 文件名称
     * @param size     附加在文件名后的编号
     */
    public void open(String fileName, int size) {
        // The number is appended to the name: open("user", 3) uses "user_3", and
        // openDefault("user") uses "user_0".
        String f = fileName + "_" + size;
        // Building the store reads and parses the file synchronously on the calling thread.
        this.store = new FileStore(context, f);
    }

    /**
     * 打开文件（默认文件）
     *
     * @param fileName 文件名称
     */
    public void openDefault(String fileName) {
        this.open(fileName, 0);
    }

    /**
     * 获取FileStore的所有数据
     */
    public HashMap<String, Object> getAll() {
        if (store != null) {
            return store.getAll();
        }
        return new HashMap<String, Object>();
    }

    /**
     * 清空FileStore的数据并保存到文件中
     * 注，这是个异步操作，不能保证执行完后，立即就生成文件。
     * 如果需要等待执行完成后做其它处理，请实现ErrorListener做回调。
     */
    public void clear() {
        if (store != null) {
            store.clear();
        }
    }

    public interface ErrorListener {
        void onError(Throwable t);
    }

    /**
     * Forwards to the current store only, so it must be called after open(); a later open() starts
     * without a listener.
     */
    public void setErrorListener(ErrorListener al) {
        if (store != null) {
            store.setErrorListener(al);
        }
    }

    /**
     * obj must be Serializable. Its bytes are Base64-encoded with NO_WRAP into one line and stored
     * as a String. A null obj, or any failure, leaves the key unchanged; failures are only logged.
     */
    public void putObject(String key, Object obj) {
        if (obj == null) {
            return;
        }
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            oos.flush();
            oos.close();
            setString(key, Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP));
        } catch (Throwable t) {
            SdkLoggerHolder.getLogger().logError(t);
        }
    }

    /**
     * Returns null for a missing or empty value and for any decode or deserialisation failure,
     * which is logged. A value stored by putObject comes back as a new deserialised instance.
     */
    public Object getObject(String key) {
        try {
            String data = getString(key);
            if (TextUtils.isEmpty(data)) {
                return null;
            }
            byte[] dbt = Base64.decode(data, Base64.NO_WRAP);
            ByteArrayInputStream bais = new ByteArrayInputStream(dbt);
            ObjectInputStream ois = new ObjectInputStream(bais);
            Object obj = ois.readObject();
            ois.close();
            return obj;
        } catch (Throwable t) {
            SdkLoggerHolder.getLogger().logError(t);
            return null;
        }
    }

    /**
     * 存入Map
     */
    public void putAll(HashMap<String, Object> data) {
        if (store != null) {
            store.putAll(data);
        }
    }

    /**
     * 获取字符串数据
     *
     * @param key 键值
     * @return 键值所对应的字符串值
     */
    public String getString(String key) {
        // Returns "" rather than null when the key is absent or no store is open.
        if (store != null) {
            return store.getStringOr(key, "");
        }
        return "";
    }

    /**
     * 获取字符串数据
     *
     * @param key 键值
     * @return 键值所对应的字符串值
     */
    public String getStringOr(String key, String df) {
        if (store != null) {
            return store.getStringOr(key, df);
        }
        return df;
    }

    /**
     * 写入字符串数据
     *
     * @param key 键值
     * @param val 字符串值
     */
    public void setString(String key, String val) {
        if (store != null) {
            store.setString(key, val);
        }
    }

    /**
     * 读取整形数据
     *
     * @param key 键值
     * @return 键值所对应的整形值
     */
    public int getInt(String key) {
        if (store != null) {
            return store.getInt(key, 0);
        }
        return 0;
    }

    /**
     * 读取整形数据
     *
     * @param key 键值
     * @return 键值所对应的整形值
     */
    public int getIntOr(String key, int df) {
        if (store != null) {
            return store.getInt(key, df);
        }
        return df;
    }

    /**
     * 写入整形数据
     *
     * @param key 键值
     * @param val 整形值
     */
    public void setInt(String key, Integer val) {
        // The boxed parameter is unboxed when passed on, so a null val throws NullPointerException
        // once a store is open; setFloat, setBoolean and setLong behave the same.
        if (store != null) {
            store.setInt(key, val);
        }
    }

    /**
     * 读取浮点数据
     *
     * @param key 键值
     * @return 键值所对应的浮点值
     */
    public float getFloat(String key) {
        if (store != null) {
            return store.getFloat(key, 0f);
        }
        return 0f;
    }

    /**
     * 读取浮点数据
     *
     * @param key 键值
     * @return 键值所对应的浮点值
     */
    public float getFloatOr(String key, float df) {
        if (store != null) {
            return store.getFloat(key, df);
        }
        return df;
    }


    /**
     * 写入浮点数据
     *
     * @param key 键值
     * @param val 浮点值
     */
    public void setFloat(String key, Float val) {
        if (store != null) {
            store.setFloat(key, val);
        }
    }

    /**
     * 读取Boolean数据
     *
     * @param key 键值
     * @return 键值所对应的Boolean值
     */
    public boolean getBoolean(String key) {
        if (store != null) {
            return store.getBoolean(key, false);
        }
        return false;
    }

    /**
     * 读取Boolean数据
     *
     * @param key 键值
     * @return 键值所对应的Boolean值
     */
    public boolean getBooleanOr(String key, boolean df) {
        if (store != null) {
            return store.getBoolean(key, df);
        }
        return df;
    }

    /**
     * 写入Boolean数据
     *
     * @param key 键值
     * @param val Boolean值
     */
    public void setBoolean(String key, Boolean val) {
        if (store != null) {
            store.setBoolean(key, val);
        }
    }

    /**
     * 读取long型数据
     *
     * @param key 键值
     * @return 键值所对应的long值
     */
    public long getLong(String key) {
        if (store != null) {
            return store.getLong(key, 0);
        }
        return 0;
    }


    /**
     * 读取long型数据
     *
     * @param key 键值
     * @return 键值所对应的long值
     */
    public long getLongOr(String key, long df) {
        if (store != null) {
            return store.getLong(key, df);
        }
        return df;
    }

    /**
     * 写入long型数据
     *
     * @param key 键值
     * @param val long值
     */
    public void setLong(String key, Long val) {
        if (store != null) {
            store.setLong(key, val);
        }
    }

    /**
     * 根据键值移除数据
     *
     * @param key 键值
     */
    public void remove(String key) {
        // Delegates to FileStore.remove, which keeps the key with a null value and rewrites the
        // file.
        if (store != null) {
            store.remove(key);
        }
    }
}
