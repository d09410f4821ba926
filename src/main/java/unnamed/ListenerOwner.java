package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the listeners waiting for the SD card; SdCardCheckTask notifies them once storage is usable. */
public class ListenerOwner {
    private static final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    public static List<Runnable> getListeners() {
        return listeners;
    }

    public static void notifyListeners(ListenerOwner owner) {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    public static String getTag(ListenerOwner owner) {
        return owner.getClass().getSimpleName();
    }
}
