package unnamed;

public class SdkLoggerHolder {

    private static Logger7 logger;

    public static synchronized Logger7 getLogger() {
        if (logger == null) {
            logger = Logger7.getLoggerByName("MOBSDK");
        }
        return logger;
    }

}
