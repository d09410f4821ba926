/*
 * Wraps a ConstraintLayout with two ConstraintSet snapshots: one taken once at construction, and
 * one re-taken from the live layout each time a builder is requested. The chained builder edits
 * only that working set, and its apply writes it onto the layout. The outer apply and
 * applyWithTransition write back the construction snapshot, undoing builder changes. Because only
 * one builder instance exists, every newBuilder call re-clones the working set and drops edits
 * that were never applied.
 */
package com.obraren.tools.utils.ktx

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager

/**
 * 用来对[ConstraintLayout]进行constraint 属性更改的工具类
 *
 * 这个工具类主要对[ConstraintLayout]来进行操作,要求限定[ConstraintLayout]来进行使用
 *
 * 简单写了几个方法来进行使用[ConstraintSet]进行操作,可以根据需要,在[ConstraintSet]中找对应的属性进行添加
 */
class ConstraintUtil(constraintLayout: ConstraintLayout) {

    private val layout: ConstraintLayout

    //lazy建造者模式
    private val lazyBuilder by lazy { ConstraintBuilder() }

    //构造者进行修改的Set
    private val sourceSet: ConstraintSet = ConstraintSet()

    //创建时布局原有约束的Set
    private val targetSet: ConstraintSet = ConstraintSet()

    /**
     * Snapshots the layout's constraints only here; builder edits never touch this copy, so
     * apply() always returns the layout to its construction-time constraints.
     */
    init {
        this.layout = constraintLayout
        targetSet.clone(constraintLayout)
    }

    /**
     * Every access returns the same lazily created instance, so all callers of newBuilder share
     * one builder and one working set.
     */
    private val builder: ConstraintBuilder
        get() {
            return lazyBuilder
        }

    /**
     * 带动画的效果
     *
     * @return 返回可以进行构造
     */
    fun beginTransitionBuilder(): ConstraintBuilder? {
        // Must come before the builder's apply: TransitionManager records the current positions
        // now and animates to whatever the layout holds at its next layout pass.
        TransitionManager.beginDelayedTransition(layout)
        return newBuilder()
    }

    /**
     * 带动画效果
     */
    fun applyWithTransition() {
        // Starting the transition before applyTo lets it capture the current positions and animate
        // back to the construction-time constraints.
        TransitionManager.beginDelayedTransition(layout)
        targetSet.applyTo(layout)
    }

    fun apply() {
        targetSet.applyTo(layout)
    }

    /**
     * 用来操作[ConstraintLayout]的辅助类
     *
     * 除非特殊情况,正常情况不需要自己创建,
     *
     * @see [ConstraintUtil.beginTransitionBuilder]
     */

    fun newBuilder(): ConstraintBuilder {
        // Re-reads the live constraints, so new edits stack on what is on screen now, including
        // earlier builder applies, and unapplied edits are discarded.
        sourceSet.clone(layout)
        return builder
    }

    /**
     * Each method edits the shared working set and returns this for chaining; nothing changes on
     * screen until apply is called.
     */
    inner class ConstraintBuilder {

        /**
         * 作用：  要增加所需要的方法,可以根据[ConstraintSet]的方法进行增加
         */


        /**
         * 一个[View]同时连接两个[View]的时候,[ConstraintSet]的[ConstraintSet.clear]可以
         * 将这两个方向的连接都清楚,而本方法只清楚一个方向连接
         *
         * @param viewId     执行constraint的View的Id
         * @param anchor     执行constraint的某个方向 具体可以查看[ConstraintSet]的 方法参数
         * @return 当前构造者
         */
        fun clear2(viewId: Int, anchor: Int): ConstraintBuilder {
            sourceSet.clear(viewId, anchor)
            return this
        }

        /**
         * 清除该viewId所有的constraint属性,慎用本方法
         *
         * @param constraintLayoutViewId 需要constraint的View的Id
         * @return 当前构造者
         */
        fun clearConstraints(@IdRes vararg constraintLayoutViewId: Int): ConstraintBuilder {
            // With no ids passed the loop does nothing; each listed view loses every constraint
            // and needs new connections before apply to be positioned.
            for (i in constraintLayoutViewId) {
                sourceSet.clear(i)
            }
            return this
        }

        /**
         * 将该Id的右边连接到目标Id的右边
         */
        fun connectEndToEnd(
            @IdRes viewId: Int,
            @IdRes toTargetViewId: Int
        ): ConstraintBuilder {
            // Uses absolute RIGHT rather than END, so the connection does not mirror in
            // right-to-left layouts; the other Start/End methods likewise map to LEFT and RIGHT.
            sourceSet.connect(viewId, ConstraintSet.RIGHT, toTargetViewId, ConstraintSet.RIGHT)
            return this
        }

        /**
         * 将该Id的左边连接到目标Id的左边
         */
        fun connectStartToStart(
            @IdRes viewId: Int,
            @IdRes toTargetViewId: Int
        ): ConstraintBuilder {
            sourceSet.connect(viewId, ConstraintSet.LEFT, toTargetViewId, ConstraintSet.LEFT)
            return this
        }

        /**
         * 将该Id的顶层连接到目标Id的顶层
         */
        fun connectTopToTop(
            @IdRes viewId: Int,
            @IdRes toTargetViewId: Int
        ): ConstraintBuilder {
            sourceSet.connect(viewId, ConstraintSet.TOP, toTargetViewId, ConstraintSet.TOP)
            return this
        }

        /**
         * 将该Id的顶层连接到目标Id的底层
         */
        fun connectTopToBottom(
            @IdRes viewId: Int,
            @IdRes toTargetViewId: Int
        ): ConstraintBuilder {
            sourceSet.connect(viewId, ConstraintSet.TOP, toTargetViewId, ConstraintSet.BOTTOM)
            return this
        }

        /**
         * 将左边连接到目标Id的右边
         */
        fun connectStartToEnd(
            @IdRes viewId: Int,
            @IdRes toTargetViewId: Int
        ): ConstraintBuilder {
            sourceSet.connect(viewId, ConstraintSet.LEFT, toTargetViewId, ConstraintSet.RIGHT)
            return this
        }

        /**
         * 将右边连接到目标Id的左边
         */
        fun connectEndToStart(
            @IdRes viewId: Int,
            @IdRes toTargetViewId: Int
        ): ConstraintBuilder {
            sourceSet.connect(viewId, ConstraintSet.RIGHT, toTargetViewId, ConstraintSet.LEFT)
            return this
        }

        /**
         * 将底部连接到目标Id的顶层
         */
        fun connectBottomToTop(
            @IdRes viewId: Int,
            @IdRes toTargetViewId: Int
        ): ConstraintBuilder {
            sourceSet.connect(viewId, ConstraintSet.BOTTOM, toTargetViewId, ConstraintSet.TOP)
            return this
        }

        /**
         * 底部连接到目标id的底层
         */
        fun connectBottomToBottom(
            @IdRes viewId: Int,
            @IdRes toTargetViewId: Int
        ): ConstraintBuilder {
            sourceSet.connect(viewId, ConstraintSet.BOTTOM, toTargetViewId, ConstraintSet.BOTTOM)
            return this
        }

        /**
         * 设置左边的margin
         */
        fun setStartMargin(
            @IdRes viewId: Int,
            margin: Int
        ): ConstraintBuilder {
            sourceSet.setMargin(viewId, ConstraintSet.LEFT, margin)
            return this
        }

        /**
         * 设置底部的margin
         */
        fun setEndMargin(
            @IdRes viewId: Int,
            margin: Int
        ): ConstraintBuilder {
            // Despite the End name this sets the BOTTOM margin, which is why setMargins passes
            // bottomMargin here.
            sourceSet.setMargin(viewId, ConstraintSet.BOTTOM, margin)
            return this
        }

        /**
         * 设置顶层到边距的距离的margin
         */
        fun setTopMargin(
            @IdRes viewId: Int,
            margin: Int
        ): ConstraintBuilder {
            sourceSet.setMargin(viewId, ConstraintSet.TOP, margin)
            return this
        }

        /**
         * 设置右边的margin
         */
        fun setRightMargin(
            @IdRes viewId: Int,
            margin: Int
        ): ConstraintBuilder {
            sourceSet.setMargin(viewId, ConstraintSet.RIGHT, margin)
            return this
        }

        /**
         * 设置四边的margin
         *
         * @param viewId       需要变更的viewId
         * @param leftMargin   左边的距离
         * @param topMargin    顶部的距离
         * @param rightMargin  右边的距离
         * @param bottomMargin 底部的距离
         */
        fun setMargins(
            @IdRes viewId: Int,
            leftMargin: Int,
            topMargin: Int,
            rightMargin: Int,
            bottomMargin: Int
        ): ConstraintBuilder {
            // Example: setMargins(id, 8, 16, 8, 0) stores left 8, top 16, right 8 and bottom 0
            // through the four single-side setters on the same working set.
            this.setStartMargin(viewId, leftMargin)
                .setTopMargin(viewId, topMargin)
                .setRightMargin(viewId, rightMargin)
                .setEndMargin(viewId, bottomMargin)
            return this
        }

        /**
         * 设置该Id的宽度
         */
        fun setWidth(
            @IdRes viewId: Int,
            width: Int
        ): ConstraintBuilder {
            // The value goes straight to ConstraintSet, so besides a pixel size it accepts special
            // values such as WRAP_CONTENT or MATCH_CONSTRAINT (0).
            sourceSet.constrainWidth(viewId, width)
            return this
        }

        /**
         * 设置该Id的高度
         */
        fun setHeight(
            @IdRes viewId: Int,
            height: Int
        ): ConstraintBuilder {
            sourceSet.constrainHeight(viewId, height)
            return this
        }


        /**
         * 应用在原Constraint
         */
        fun apply() {
            // Writes the working set onto the layout, animated only if beginTransitionBuilder
            // started a transition; the construction snapshot is untouched, so the outer apply can
            // still undo this.
            sourceSet.applyTo(layout)
        }
    }
}
