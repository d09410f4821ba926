/*
 * Holds a shared string constant naming a temporary channel.
 */
package unnamed;

public class ChannelConstants {

    // 临时渠道
    public static final String TEMP_CHANNEL = "temp_channel";
}
