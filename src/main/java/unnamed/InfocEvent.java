/*
 * Builds one event row as string values keyed by column, then hands it to InfocSdk. commit reports
 * the row under the event's name. commitToFile and the static writeToFile instead pass a name and
 * a second string to the legacy report. Each put stores the value's decimal text.
 */
package unnamed;

import android.content.ContentValues;
import android.text.TextUtils;

public class InfocEvent {
    private ContentValues values = new ContentValues();
    private boolean ready;
    private final String name;

    public InfocEvent(String str) {
        this.name = str;
    }

    public static void writeToFile(String name, String stringDecoder, boolean bool) {
        InfocSdk.reportLegacy(name, stringDecoder, bool);
    }

    private InfocEvent markReady() {
        this.ready = true;
        return this;
    }

    /**
     * Stored through putInt, as 1 for true and 0 for false.
     */
    public void putBoolean(String name, boolean value) {
        this.putInt(name, value ? 1 : 0);
    }

    public void putShort(String name, short value) {
        this.values.put(name, String.valueOf(value));
    }

    public void putLong(String key, long value) {
        this.values.put(key, String.valueOf(value));
    }

    public void putInt(String key, int value) {
        values.put(key, String.valueOf(value));
    }

    /**
     * Null values are skipped; every "&" in the value is replaced by "_".
     */
    public void putString(String key, String value) {
        String safeValue = value;
        if (value == null) {
            return;
        }
        // Only a non-empty value goes through the replacement, so "a&b" is stored as "a_b" and an
        // empty string is stored as is.
        if (!TextUtils.isEmpty(value)) {
            safeValue = value.replace("&", "_");

        }
        values.put(key, safeValue);
    }

    public final void commit() {
        if (!TextUtils.isEmpty(name)) {
            values.size();
        }
        // The event is marked ready before the report, so the flag passed to InfocSdk is always
        // true here.
        markReady();
        InfocSdk.report(name, values, ready);
    }

    public void putByte(String name, byte value) {
        values.put(name, String.valueOf(value));
    }

    public final void commitToFile(String name) {
        markReady();
        InfocSdk.reportLegacy(this.name, name, ready);
    }
}
