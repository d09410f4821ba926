/*
 * Pairs a name with a LoggerFactory supplied as its configuration.
 */
package unnamed;

public interface ConfigProvider {
    String getName();

    LoggerFactory getConfig();
}
