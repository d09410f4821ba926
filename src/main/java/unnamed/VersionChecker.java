/*
 * Gives version code and name pairs for an ad platform's SDK, looked up by source type: one for
 * the bundled version and one for the minimum.
 */
package unnamed;

/** 广告平台 SDK 的版本：当前打进包里的与要求的最低版本 */
public class VersionChecker {

    public static class VersionInfo {
        private final int versionCode;
        private final String name;

        public VersionInfo(int versionCode, String name) {
            this.versionCode = versionCode;
            this.name = name;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getName() {
            return name;
        }
    }

    /** 包里平台 SDK 的版本；平台 SDK 是替身，没有版本记录时为 null（不校验） */
    public static VersionInfo getCurrentVersion(String sourceType) {
        // Returns null for every source type.
        return null;
    }

    /** 要求的最低版本：没有记录时不设下限 */
    public static VersionInfo getMinVersion(String sourceType) {
        // Returns a new object on each call, with version code 0 and sourceType as the name.
        return new VersionInfo(0, sourceType);
    }
}
