/*
 * Two small text helpers: one parses an ampersand-separated key=value string into ContentValues,
 * the other makes a random session id.
 */
package unnamed;

import android.content.ContentValues;

import java.util.UUID;

/** The infoc SDK's text helpers. */
public final class StringEncoder {
    /** Reads a legacy "key=value&key=value" row into values. */
    public static ContentValues encode(String text) {
        ContentValues values = new ContentValues();
        // Null input gives empty values, not null.
        if (text == null) {
            return values;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs with no '=' or an empty key are skipped. The value keeps any later '=', so
            // "a=b=c" stores a as "b=c", and a repeated key keeps its last value.
            if (eq > 0) {
                values.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return values;
    }

    public static String generateSessionId() {
        // A random UUID with its hyphens removed: 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
