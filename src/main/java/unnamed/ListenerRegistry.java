/*
 * Lets callers add plugin download listeners and remove them all at once.
 */
package unnamed;

public interface ListenerRegistry {
  void clearListeners();
  void addListener(PluginDownloadListener listener);
}
