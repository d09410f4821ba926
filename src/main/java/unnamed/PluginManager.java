package unnamed;

import java.util.ArrayList;

/** The plugins loaded in this process, by version. */
public final class PluginManager {
    private static final ArrayList<PluginVersion> PLUGINS = new ArrayList<>();

    private PluginManager() {
    }

    public static synchronized ArrayList<PluginVersion> getPluginVersions() {
        return new ArrayList<>(PLUGINS);
    }
}
