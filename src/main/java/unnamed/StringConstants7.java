/*
 * Declares a tag plus nested event-name and key constants, each resolved once through
 * StringDecoder.decode when its interface initialises.
 */
package unnamed;

public interface StringConstants7 {
    String TAG = StringDecoder.decode("");

    interface EventConstants {
        String EVENT_NAME = StringDecoder.decode("");
    }

    interface KeyConstants {
        String KEY_ONE = StringDecoder.decode("");
        String KEY_TWO = StringDecoder.decode("");
        String KEY_THREE = StringDecoder.decode("");
    }
}
