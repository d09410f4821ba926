package unnamed

import android.graphics.Bitmap

import androidx.annotation.ColorInt
import androidx.annotation.IntRange

/**
 * 图片变换。
 */
sealed class ImageTransformation {

    /** 边形状变换 */
    sealed class ShapeTransformation : ImageTransformation() {

        /**
         * 添加边框。
         * @param width 边框宽度。
         * @param color 边框颜色。
         */
        class BorderTransformation(
            @IntRange(from = 0) val width: Int = 0,
            @ColorInt val color: Int = 0
        ) : ShapeTransformation()

        /**
         * 添加圆角。
         * @param topLeft 左上圆角半径。
         * @param topRight 右上圆角半径。
         * @param bottomLeft 左下圆角半径。
         * @param bottomRight 右下圆角半径。
         */
        class RoundedCornersTransformation(
            @IntRange(from = 0L, to = 180L) val topLeft: Int,
            val topRight: Int,
            val bottomLeft: Int,
            val bottomRight: Int
        ) :
            ShapeTransformation() {
            /** 统一四个角的圆角半径。 */
            constructor(@IntRange(from = 0L, to = 180L) radius: Int = 10) : this(
                radius,
                radius,
                radius,
                radius
            )
        }
    }

    /** 遮罩变换 */
    sealed class ClipShape : ImageTransformation() {

        /** 干净的。(不变换) */
        object NoClip : ClipShape()

        /**
         * 圆形遮罩。
         * @param radius 圆半径。
         */
        data class CircleClip(val radius: Int = 10) : ClipShape() {
            override fun toString(): String = StringDecoder.decode("") + radius + ")"
        }

        /**
         * 位图遮罩。
         * @param mask 位图遮罩。
         * @param useAlpha 是否以[mask]每个像素的alpha值为透明度遮罩。
         */
        class MaskClip(
            val mask: Bitmap?,
            val useAlpha: Boolean = false
        ) : ClipShape()
    }
}
