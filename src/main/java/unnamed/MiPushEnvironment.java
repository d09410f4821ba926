package unnamed;

/** Which MiPush server environment the connection uses: the sandbox, or the host that ServerConfig sets. */
public class MiPushEnvironment {
    public static volatile boolean sandbox;

    public static boolean isSandbox() {
        return sandbox;
    }

    public static boolean useServerConfigHost() {
        return ServerConfig.debugEnabled;
    }
}
