/*
 * Holds one tracking value, set from StringDecoder once when the class loads.
 */
package unnamed;

/**
 * 埋点参数值
 */
public class TrackParams {
    public static final String PAGE_VALUE = StringDecoder.decode("");
}
