/*
 * Process-wide singleton that counts tip dialogs shown before setting a wallpaper, type 1 and
 * every other type in separate counters.
 */
package unnamed;

/**
 * 设置壁纸前的提示弹窗按壁纸类型计数：类型 1 与其他类型分开记
 */
public class WallpaperSetter {
    private static final WallpaperSetter INSTANCE = new WallpaperSetter();

    private int typeOneShown;
    private int otherTypeShown;

    public static WallpaperSetter getInstance() {
        return INSTANCE;
    }

    public void onTypeOneShown() {
        typeOneShown++;
    }

    public void onOtherTypeShown() {
        otherTypeShown++;
    }
}
