/*
 * Random integer helpers that create a fresh Random on each call.
 */
package unnamed;

import java.util.Random;

/**
 * 随机数工具类
 */
public class RandomUtils {

    /**
     * Returns a value from min up to but not including max, e.g. (3, 5) gives 3 or 4. Equal bounds
     * give min, and a negative or reversed range gives 0.
     */
    public static int randomInRange(int min, int max) {
        if (min < 0 || min > max) {
            // 非法输入
            return 0;
        }
        int range = max - min;
        if (range == 0) {
            return min;
        }
        int randomValue = new Random().nextInt(range);
        return min + randomValue;
    }

    public static int randomBelow(int upperBound) {
        if (upperBound < 1) {
            return 0;
        }
        return randomInRange(0, upperBound);
    }
}
