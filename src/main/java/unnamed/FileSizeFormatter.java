/*
 * Rounds floats to two decimals and formats byte counts with 1024-based units.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 数值与文件大小的格式化
 */
public class FileSizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * 保留两位小数（四舍五入）
     */
    public static double formatDecimal(float value) {
        // Going through Float.toString avoids binary error: 1.005f becomes "1.005", which rounds
        // half up to 1.01.
        return new BigDecimal(Float.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 字节数转成带单位的文字，如 1.5MB；digits 为保留的小数位数
     */
    public static String formatSize(long bytes, int digits) {
        double size = Math.max(bytes, 0);
        int unit = 0;
        // For example, 1536 bytes with 1 digit is divided once to 1.5, giving "1.5KB". Above TB
        // the number just grows, and the default locale may use a comma as the decimal separator.
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.getDefault(), "%." + Math.max(digits, 0) + "f", size) + UNITS[unit];
    }

    public static String format(long bytes, int digits) {
        return formatSize(bytes, digits);
    }
}
