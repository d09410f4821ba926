package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.baidu.tts.loopj.SerializableCookie;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

/**
 * A persistent cookie store which implements the Apache HttpClient
 * {@link org.apache.http.client.CookieStore} interface. Cookies are stored and
 * will persist on the user's device between application sessions since they
 * are serialized and stored in {@link SharedPreferences}.
 */

public class PersistentCookieStore implements CookieStore {
    private static final String TAG = "PersistentCookieStore";
    private static final String COOKIE_KEY_PREFIX = "cookie_"; // Prefix for all cookies stored in SharedPreferences
    private static final String NAMES_KEY = "names"; // Key for the set of all cookie names stored in SharedPreferences
    private static final String PREFS_NAME = "CookiePrefsFile"; // The name of the file for the SharedPreferences

    private final ConcurrentHashMap<String, Cookie> cookies;
    private final SharedPreferences prefs;
    private boolean onlyPersistent = false;

    /**
     * Construct a persistent cookie store.
     *
     * @param context Context to attach cookie store to
     */
    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, 0);
        cookies = new ConcurrentHashMap<>();

        // Load any previously stored cookies into the store
        String storedCookieNames = prefs.getString(NAMES_KEY, null);
        if (storedCookieNames != null) {
            String[] cookieNames = TextUtils.split(storedCookieNames, ",");
            for (String name : cookieNames) {
                String encodedCookie = prefs.getString(COOKIE_KEY_PREFIX + name, null);
                if (encodedCookie != null) {
                    Cookie decodedCookie = decodeCookie(encodedCookie);
                    if (decodedCookie != null) {
                        cookies.put(name, decodedCookie);
                    }
                }
            }

            // Clear out expired cookies
            clearExpired(new Date());
        }
    }

    public String encodeCookie(SerializableCookie cookie) {
        if (cookie == null)
            return null;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            HttpRequestClient.log.d(TAG, "IOException in encodeCookie", e);
            return null;
        }

        return byteArrayToHexString(os.toByteArray());
    }

    @Override
    public void addCookie(Cookie cookie) {
        if (onlyPersistent && !cookie.isPersistent())
            return;

        String name = cookie.getName() + cookie.getDomain();

        // Save cookie into local store, or remove if expired
        if (!cookie.isExpired(new Date())) {
            cookies.put(name, cookie);
        } else {
            cookies.remove(name);
        }

        // Save cookie into persistent store
        SharedPreferences.Editor prefsWriter = prefs.edit();
        prefsWriter.putString(NAMES_KEY, TextUtils.join(",", cookies.keySet()));
        prefsWriter.putString(COOKIE_KEY_PREFIX + name, encodeCookie(new com.baidu.tts.loopj.SerializableCookie(cookie)));
        prefsWriter.commit();

    }

    @Override
    public void clear() {
        // Clear cookies from persistent store
        SharedPreferences.Editor prefsWriter = prefs.edit();
        for (String name : cookies.keySet())
            prefsWriter.remove(COOKIE_KEY_PREFIX + name);
        prefsWriter.remove(NAMES_KEY);
        prefsWriter.commit();

        // Clear cookies from local store
        cookies.clear();
    }

    @Override
    public boolean clearExpired(Date date) {
        boolean clearedAny = false;
        SharedPreferences.Editor prefsWriter = prefs.edit();

        for (ConcurrentHashMap.Entry<String, Cookie> entry : cookies.entrySet()) {
            String name = entry.getKey();
            Cookie cookie = entry.getValue();
            if (cookie.isExpired(date)) {
                // Clear cookies from local store
                cookies.remove(name);

                // Clear cookies from persistent store
                prefsWriter.remove(COOKIE_KEY_PREFIX + name);

                // We've cleared at least one
                clearedAny = true;
            }
        }

        // Update names in persistent store
        if (clearedAny) {
            prefsWriter.putString(NAMES_KEY, TextUtils.join(",", cookies.keySet()));
        }
        prefsWriter.commit();

        return clearedAny;
    }

    // When true, non-persistent cookies are not added.
    public void setOnlyPersistent(boolean onlyPersistent) {
        this.onlyPersistent = onlyPersistent;
    }

    @Override
    public List<Cookie> getCookies() {
        return new ArrayList<>(cookies.values());
    }

    public Cookie decodeCookie(String cookieStr) {
        byte[] bytes = hexStringToByteArray(cookieStr);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        Cookie cookie = null;
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
            cookie = ((SerializableCookie) objectInputStream.readObject()).getCookie();
        } catch (IOException e) {
            HttpRequestClient.log.d(TAG, "IOException in decodeCookie", e);
        } catch (ClassNotFoundException e) {
            HttpRequestClient.log.d(TAG, "ClassNotFoundException in decodeCookie", e);
        }

        return cookie;
    }

    public byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }

    public String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            int v = element & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString().toUpperCase(Locale.US);
    }

    public void removeCookie(Cookie cookie) {
        String name = cookie.getName() + cookie.getDomain();
        cookies.remove(name);

        SharedPreferences.Editor prefsWriter = prefs.edit();
        prefsWriter.remove(COOKIE_KEY_PREFIX + name);
        prefsWriter.commit();

    }
}
