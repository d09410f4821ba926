/*
 * Three sizes, each recomputed through dpToPx on every call.
 */
package unnamed

/**
 * 温度计的尺寸（px）：水银柱半宽、每 10 度的刻度高度、底部水银球中心到背景底边的距离
 */
object ThermometerDimens {

    fun halfWidth(): Int = 5.dpToPx()

    fun scaleHeight(): Int = 20.dpToPx()

    fun bottomOffset(): Int = 18.dpToPx()
}
