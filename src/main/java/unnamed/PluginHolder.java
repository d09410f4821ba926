/*
 * Eagerly created singleton whose ConfigProvider config is one DefaultLoggerFactory, and whose
 * name is that factory's class name.
 */
package unnamed;

public class PluginHolder implements ConfigProvider {

    private static final PluginHolder INSTANCE                     = new PluginHolder();
    /**
     * Public and non-final, so any code can reassign this version string.
     */
    public static String                 version             = "1.6.99";
    private static final String              implName            = DefaultLoggerFactory.class.getName();

    private final        LoggerFactory impl;

    private PluginHolder() {
        impl = new DefaultLoggerFactory();
    }

    public static PluginHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public String getName() {
        return implName;
    }

    @Override
    public LoggerFactory getConfig() {
        return impl;
    }
}
