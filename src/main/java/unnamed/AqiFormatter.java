/*
 * Maps an AQI value to a level text and a background resource, both taken from
 * WeatherDisplayUtils, and to a color through its own thresholds. The remaining methods are
 * aliases for these.
 */
package unnamed;

/**
 * 空气质量指数(AQI)的文字、颜色与背景
 */
public class AqiFormatter {

    private AqiFormatter() {
    }

    /**
     * 等级文字
     */
    public static String getAqiLevelText(int aqi) {
        return WeatherDisplayUtils.getAqiLevelText(aqi);
    }

    public static String getAqiText(int aqi) {
        return getAqiLevelText(aqi);
    }

    public static String getLabel(int aqi) {
        return getAqiLevelText(aqi);
    }

    public static String format(int aqi) {
        return getAqiLevelText(aqi);
    }

    public static String describe(int aqi) {
        return getAqiLevelText(aqi);
    }

    /**
     * 等级文字加指数
     */
    public static String formatAqi(int aqi) {
        // Joins the text and the number with no separator, e.g. the level text followed directly
        // by 85.
        return getAqiLevelText(aqi) + aqi;
    }

    /**
     * 等级颜色
     */
    public static int getAqiColor(int aqi) {
        // Bands: up to 50, 51 to 100, 101 to 150, 151 to 200 and above 200. An AQI of 120 gives
        // the third color, and negative values fall in the first band.
        if (aqi <= 50) {
            return 0xFF51D698;
        } else if (aqi <= 100) {
            return 0xFFF5D00E;
        } else if (aqi <= 150) {
            return 0xFFFFAE03;
        } else if (aqi <= 200) {
            return 0xFFFF7B00;
        } else {
            return 0xFFD23B08;
        }
    }

    /**
     * 等级背景(圆角色块)
     */
    public static int getAqiBackgroundRes(int aqi) {
        return WeatherDisplayUtils.getAqiCapsuleRes(aqi);
    }

    public static int getBackgroundRes(int aqi) {
        return getAqiBackgroundRes(aqi);
    }

    public static int getAqiBackground(int aqi) {
        return getAqiBackgroundRes(aqi);
    }
}
