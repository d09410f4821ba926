/*
 * Draws one line that moves down the canvas by a fixed step per frame and gets new bounds once it
 * leaves the bottom. create asks a Geometry for the starting bounds, a length and a stroke width.
 * Each draw call shifts the rectangle and tests it against the canvas height. If it has left the
 * screen, the bounds are recomputed from the same Geometry, and then the line is stroked with the
 * Paint passed in.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public class TrailLine {
    // 画笔
    private final Paint paint;
    private Geometry geometry;
    private IntRect bounds;
    // 线条长度
    private final float length;
    // 线条宽度
    private final float strokeWidth;
    private static final float trailAngle = 1.5F;

    // 最小长度
    private static final float minSize = 10.0F;

    // 最大长度
    private static final float maxSize = 15.0F;

    private static final float shrinkFactor = 0.8F;

    public static TrailLine create(int canvasWidth, int canvasHeight, Paint paint) {
        Geometry geometry = new Geometry();
        int[] boundsArray = geometry.lineBounds(canvasWidth, canvasHeight);
        // The array is read as left, top, right, bottom.
        IntRect bounds = new IntRect(boundsArray[0], boundsArray[1], boundsArray[2], boundsArray[3]);

        float length = geometry.valueBetween(minSize, maxSize);
        // trailAngle serves here as the second bound passed with shrinkFactor when picking the
        // stroke width.
        float strokeWidth = geometry.valueBetween(shrinkFactor, trailAngle);
        return new TrailLine(geometry, bounds, length, strokeWidth, paint);
    }

    private boolean isOnScreen(int canvasHeight) {
        // Both ends must lie above the canvas height, so the line counts as off screen once either
        // one reaches it. Only the bottom edge is tested, which matches the downward-only motion.
        return this.bounds.top < canvasHeight && this.bounds.bottom < canvasHeight;
    }

    private TrailLine(Geometry geometry, IntRect bounds, float length, float strokeWidth, Paint paint) {
        this.geometry = geometry;
        this.bounds = bounds;
        this.length = length;
        this.strokeWidth = strokeWidth;
        this.paint = paint;
    }

    public void draw(Canvas canvas) {
        drawSegment(canvas, canvas.getWidth(), canvas.getHeight());
    }

    private void recomputeBounds(int canvasWidth, int canvasHeight) {
        int[] boundsArray = this.geometry.lineBounds(canvasWidth, canvasHeight);
        // The existing IntRect is overwritten field by field rather than replaced.
        this.bounds.left = boundsArray[0];
        this.bounds.top = boundsArray[1];
        this.bounds.right = boundsArray[2];
        this.bounds.bottom = boundsArray[3];
    }

    private void drawSegment(Canvas canvas, int canvasWidth, int canvasHeight) {
        // The width is set on every draw because the Paint comes from outside and may be used
        // elsewhere between frames.
        this.paint.setStrokeWidth(this.strokeWidth);

        // 更新线条位置，让线条动起来
        double top = (double) this.bounds.top + length * Math.sin(trailAngle);
        // Both ends move down by length * sin(1.5 rad), and sin(1.5) is about 0.9975. With a
        // length of 12 the step is about 11.97, so a top of 100 becomes 111 once the int cast
        // truncates.
        double bottom = (double) this.bounds.bottom + length * Math.sin(trailAngle);
        this.bounds.set(this.bounds.left, (int) top, this.bounds.right, (int) bottom);
        if (!isOnScreen(canvasHeight)) {
            // 如果线条超出了屏幕，重新创建线条
            this.recomputeBounds(canvasWidth, canvasHeight);
        }

        // 绘制线条
        canvas.drawLine(this.bounds.left, this.bounds.top, this.bounds.right, this.bounds.bottom, this.paint);
    }

}
