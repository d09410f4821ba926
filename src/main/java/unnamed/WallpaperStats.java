/*
 * Static running total of ad shows; record adds to it, reset sets it back to zero.
 */
package unnamed;

/**
 * 详情页壁纸的广告展示计数
 */
public class WallpaperStats {
    private static int count;

    public static void record(int times) {
        count += times;
    }

    public static void reset() {
        count = 0;
    }
}
