package unnamed;

/** Why a download failed, as a task's state reports it. */
public class DownloadError {
    public enum Type {
    }
}
