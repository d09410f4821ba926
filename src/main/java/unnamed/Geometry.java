package unnamed;

import java.util.Random;

/**
 * Random placement for a rain drop's trail line (TrailLine): where in the canvas a line starts and ends,
 * and random values between two limits.
 */
public class Geometry {
    private static final int LINE_HEIGHT = 30;
    private static final int LINE_SLANT = 4;

    private final Random random = new Random();

    /** left, top, right, bottom of a short slanted line somewhere in a canvas of this size */
    public int[] lineBounds(int canvasWidth, int canvasHeight) {
        int left = random.nextInt(Math.max(1, canvasWidth));
        int top = random.nextInt(Math.max(1, canvasHeight));
        return new int[]{left, top, left + LINE_SLANT, top + LINE_HEIGHT};
    }

    public float valueBetween(float min, float max) {
        return min + random.nextFloat() * (max - min);
    }
}
