/*
 * Holds shared constants; KeyHolder.keyName is decoded once, when KeyHolder initializes.
 */
package unnamed;

/**
 * 公共常量
 *
 */
public interface Constants {

    interface KeyHolder {
        String keyName = StringDecoder.decode("");
    }
}
