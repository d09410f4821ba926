/*
 * Holds settings for a guide overlay: a scene code, whether showing is delayed, and the edges and
 * radius of a cut-out area. It has plain fields, getters and setters with no checks.
 */
package com.obraren.weather.model.bean;

/**
 * 通用遮罩
 */
public class CommonGuideBean {

    /**
     * 遮罩的场景位置
     */
    private int delayScene;

    /**
     * 是否延迟遮罩
     */
    private boolean delayShow;

    /**
     * 镂空区域：底部位置y
     */
    private int piercedBottom;

    /**
     * 镂空区域：左边位置x
     */
    private int piercedLeft;

    /**
     * 镂空区域：半径
     */
    private int piercedRadius;

    /**
     * 镂空区域：右边位置x
     */
    private int piercedRight;

    /**
     * 镂空区域：顶部位置y
     */
    private int piercedTop;

    /**
     * Nested interface used as a constant holder; FIRST_START_NOVICE_PROCESS is 1 and implicitly
     * public, static and final.
     */
    public static interface SCENE {

        int FIRST_START_NOVICE_PROCESS = 1;
    }

    public int getDelayScene() {
        return delayScene;
    }

    /**
     * Edge values are stored as given; nothing checks that left is below right or top above
     * bottom, and no unit is fixed here.
     */
    public int getPiercedBottom() {
        return piercedBottom;
    }

    public int getPiercedLeft() {
        return piercedLeft;
    }

    public int getPiercedRadius() {
        return piercedRadius;
    }

    public int getPiercedRight() {
        return piercedRight;
    }

    public int getPiercedTop() {
        return piercedTop;
    }

    /**
     * isDelayShow follows the JavaBeans is-prefix form for the boolean delayShow, which is false
     * until set.
     */
    public boolean isDelayShow() {
        return delayShow;
    }

    public void setDelayScene(int delayScene) {
        this.delayScene = delayScene;
    }

    public void setDelayShow(boolean delayShow) {
        this.delayShow = delayShow;
    }

    public void setPiercedBottom(int piercedBottom) {
        this.piercedBottom = piercedBottom;
    }

    public void setPiercedLeft(int piercedLeft) {
        this.piercedLeft = piercedLeft;
    }

    public void setPiercedRadius(int piercedRadius) {
        this.piercedRadius = piercedRadius;
    }

    public void setPiercedRight(int piercedRight) {
        this.piercedRight = piercedRight;
    }

    public void setPiercedTop(int piercedTop) {
        this.piercedTop = piercedTop;
    }
}
