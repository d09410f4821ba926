/*
 * Holds the intent extra key for whether the app is in the foreground.
 */
package unnamed;

public class IntentKeys {

    /**
     * 是否是前台
     */
    public final static String FOREGROUND_KEY = "is_foreground";

}
