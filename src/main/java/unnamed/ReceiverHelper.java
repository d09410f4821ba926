package unnamed;

/** Xiaomi metok's receiver mode: whether its receiver is on (ModeSwitchRunnable reads it). */
public class ReceiverHelper {
    private static volatile ReceiverHelper instance;

    private volatile boolean enabled;

    public static ReceiverHelper getInstance() {
        if (instance == null) {
            synchronized (ReceiverHelper.class) {
                if (instance == null) {
                    instance = new ReceiverHelper();
                }
            }
        }
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
