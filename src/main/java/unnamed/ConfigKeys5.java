/*
 * Two string key constants, each decoded once when the interface is initialized.
 */
package unnamed;

public interface ConfigKeys5 {
    String KEY_ONE = StringDecoder.decode("");
    String KEY_TWO = StringDecoder.decode("");
}
