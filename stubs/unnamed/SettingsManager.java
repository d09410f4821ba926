/*
 * Stand-in for Xiaomi MiPush's online-config holder (MiPush SDK, not served; the copied FetchConfigTask
 * reaches it through these static accessors): it holds the last server config, the pending fetch task and the
 * listeners told of a new config. There is no MiPush store here: a saved config is kept in memory only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SettingsManager {

    public interface ConfigListener {
        void onConfigUpdated(ConfigProto.ConfigMessage config);
    }

    private final List<ConfigListener> listeners = new ArrayList<>();
    private ConfigProto.ConfigMessage config;
    private MessageDispatcher.MessageTask pendingTask;

    public static void setConfig(SettingsManager manager, ConfigProto.ConfigMessage config) {
        manager.config = config;
    }

    public static ConfigProto.ConfigMessage getConfig(SettingsManager manager) {
        return manager.config;
    }

    public static void saveConfig(SettingsManager manager) {
        // nothing to write: there is no MiPush store, the config stays in memory
    }

    public static void setPendingTask(SettingsManager manager, MessageDispatcher.MessageTask task) {
        manager.pendingTask = task;
    }

    public static List<ConfigListener> getListeners(SettingsManager manager) {
        return manager.listeners;
    }
}
