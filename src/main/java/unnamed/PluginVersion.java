/*
 * Contract for reporting a plugin's readable version name and its integer version code.
 */
package unnamed;

public interface PluginVersion {
    String getVersionName();

    int getVersionCode();
}
