/*
 * Contract for an installable app entry: name, package, title, icon, download URL, file path and a
 * writable int status.
 */
package unnamed;

public interface AppItem<T> {
    String getPackageName();
    String getAppName();
    void setAppName(String name);
    int getStatus();
    String getTitle();
    String getAppIcon();
    String getDownloadUrl();
    String getFilePath();
    void setStatus(int status);
}
