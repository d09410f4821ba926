package unnamed;

/**
 * 表示版本信息：version code、version name
 */
public interface VersionInfo {
    String getVersionName();
    int getVersionCode();
}
