package unnamed;

/** Marker for download/ad callback interfaces: declares nothing itself. */
public interface BaseDownloadCallback {
}
