/*
 * Holds ten string constants, each computed once when the interface is first initialized by
 * passing a literal to StringDecoder.decode; code that needs these keys reads the fields rather
 * than the literals.
 */
package unnamed;

/**
 * <p>Description  : 定义常量字符串</p>
 */
public interface ConfigKeys2 {
    public static final String CONFIG_KEY_1 = StringDecoder.decode("");

    public static final String CONFIG_KEY_2 = StringDecoder.decode("");

    public static final String CONFIG_KEY_3 = StringDecoder.decode("");

    public static final String CONFIG_KEY_4 = StringDecoder.decode("");

    public static final String CONFIG_KEY_5 = StringDecoder.decode("");

    public static final String CONFIG_KEY_6 = StringDecoder.decode("");

    public static final String CONFIG_KEY_7 = StringDecoder.decode("");

    public static final String CONFIG_KEY_8 = StringDecoder.decode("");

    public static final String CONFIG_KEY_9 = StringDecoder.decode("");

    public static final String CONFIG_KEY_10 = StringDecoder.decode("");


}
