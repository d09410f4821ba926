/*
 * Eager singleton that forwards formatted debug text and exceptions to SdkLoggerHolder's logger,
 * adding a fixed prefix.
 */
package unnamed;

public class MobadsLogger {
    private static MobadsLogger INSTANCE = new MobadsLogger();
    private MobadsLogger() {
    }
    
    public static MobadsLogger getInstance() {
        return INSTANCE;
    }

    /**
     * text is a String.format pattern, so unmatched specifiers throw before logging.
     */
    public void logDebug(String text, Object... args) {
        SdkLoggerHolder.getLogger().debug("[[MOBAPC]]" + String.format(text, args));
    }

    public void logError(Throwable ex) {
        SdkLoggerHolder.getLogger().error(ex, "%s", "[[MOBAPC]]");
    }
}
