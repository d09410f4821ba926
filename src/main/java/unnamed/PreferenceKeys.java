/*
 * Two shared key constants, each decoded once when the interface initializes.
 */
package unnamed;

public interface PreferenceKeys {
    String KEY_USER_ID = StringCodec.decode("");
    String KEY_TOKEN = StringCodec.decode("");
}
