/*
 * Push-connection settings whose host is chosen once, at construction, from a static precedence
 * chain. Later changes go through setHost on an instance, or through setOverrideHost, which
 * affects only instances built afterwards.
 */
package unnamed;

import java.util.Map;

public class PushConfig2 implements Cloneable {

    /**
     * Static and shared by all instances; null means no override.
     */
    public static String overrideHost;
    public static String testHost = "wcc-ml-test10.bj";
    public static final String releaseHost = ServerConfig.serverHost;
    private int channelId;
    private String host;
    private String appSecret;
    private String alias;
    private boolean enabled = MiPushDefaults.enabledDefault;
    private boolean logEnabled = true;
    private PushCallback options;

    public PushConfig2(Map<String, Integer> map, int channelId, String appSecret,
                       PushCallback options) {
        initialize(map, channelId, appSecret, options);
    }

    /**
     * Precedence: a non-null overrideHost wins, then the sandbox host, then releaseHost when
     * MiPushEnvironment.useServerConfigHost() is true, and otherwise the fixed fallback host.
     */
    public final static String getDefaultHost() {
        if (overrideHost != null) {
            return overrideHost;
        }
        if (MiPushEnvironment.isSandbox()) {
            return "sandbox.xmpush.xiaomi.com";
        }
        if (MiPushEnvironment.useServerConfigHost()) {
            return releaseHost;
        }
        return "app.chat.xiaomi.net";
    }

    public final static void setOverrideHost(final String host) {
        overrideHost = host;
    }

    /**
     * Copies getDefaultHost() into host, so a setOverrideHost call after construction does not
     * change this instance. enabled and logEnabled keep their field initializers.
     */
    private void initialize(Map<String, Integer> map, int channelId, String appSecret,
                            PushCallback options) {
        host = getDefaultHost();
        this.channelId = channelId;
        this.appSecret = appSecret;
        this.options = options;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }

    public byte[] getPayload() {
        return null;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
