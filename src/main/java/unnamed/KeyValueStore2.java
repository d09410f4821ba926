/*
 * Interface for reading boolean and string values by string key.
 */
package unnamed;

public interface KeyValueStore2 {
    boolean getBoolean(String key, String value);

    String getString(String key, String defaultValue);

    String getText(String key, String value);
}
