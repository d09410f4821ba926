/*
 * Global static settings; the host is read from a system property once at class load, else
 * localhost.
 */
package unnamed;

public class ServerConfig {

    public static boolean debugEnabled = false;

    public static String serverHost = System.getProperty("push.server.host", "localhost");

}
