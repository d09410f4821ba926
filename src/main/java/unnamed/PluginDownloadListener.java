package unnamed;

/** Result of one plugin download: the file at its path, or a failure. */
public interface PluginDownloadListener {
    void onSuccess(String id, String filename);

    void onFailure(String id);
}
