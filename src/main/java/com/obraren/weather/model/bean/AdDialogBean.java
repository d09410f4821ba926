/*
 * Mutable data holder for an ad dialog's content: title, logo, subtitle, two button texts, a top
 * button color and tag, current gold and its money text, close rules, an ad position key and a
 * gold reward. It has no logic; every getter returns its field as set, and unset fields keep Java
 * defaults, null for strings and 0 for ints.
 */
package com.obraren.weather.model.bean;

/**
 * 广告dialog数据层
 */

public class AdDialogBean {

    /**
     * An int code, 0 until set; the nested TITLE_LOGO_ANIM interface names one int value, GOLD, as
     * 1.
     */
    private int titleLogoAnim;
    private String titleLogo;
    private String title;
    private String subTitle;
    private String btnTopTagText;
    private int currentGold;
    /**
     * Kept as a String, not a number, so nothing here rounds or formats it.
     */
    private String currentGoldToMoney;
    private String btnTopText;
    /**
     * An int rather than a boolean; an unset value is 0.
     */
    private int canClose;
    /**
     * No range check is done, so 0 or negative values pass through as set.
     */
    private int delayCloseSecond;
    private String btnBottomText;
    /**
     * Held as a String; nothing here parses or validates it as a color.
     */
    private String btnTopColor;
    /**
     * 广告标记位
     */
    private String adPosition;
    /**
     * 奖励金币
     */
    private int addGold;

    public String getAdPosition() {
        return adPosition;
    }

    public int getAddGold() {
        return addGold;
    }

    public String getBtnBottomText() {
        return btnBottomText;
    }

    public String getBtnTopColor() {
        return btnTopColor;
    }

    public String getBtnTopTagText() {
        return btnTopTagText;
    }

    public String getBtnTopText() {
        return btnTopText;
    }

    public int getCanClose() {
        return canClose;
    }

    public int getCurrentGold() {
        return currentGold;
    }

    public String getCurrentGoldToMoney() {
        return currentGoldToMoney;
    }

    public int getDelayCloseSecond() {
        return delayCloseSecond;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleLogo() {
        return titleLogo;
    }

    public int getTitleLogoAnim() {
        return titleLogoAnim;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public void setAddGold(int addGold) {
        this.addGold = addGold;
    }

    public void setBtnBottomText(String btnBottomText) {
        this.btnBottomText = btnBottomText;
    }

    public void setBtnTopColor(String btnTopColor) {
        this.btnTopColor = btnTopColor;
    }

    public void setBtnTopTagText(String btnTopTagText) {
        this.btnTopTagText = btnTopTagText;
    }

    public void setBtnTopText(String btnTopText) {
        this.btnTopText = btnTopText;
    }

    public void setCanClose(int canClose) {
        this.canClose = canClose;
    }

    public void setCurrentGold(int currentGold) {
        this.currentGold = currentGold;
    }

    public void setCurrentGoldToMoney(String currentGoldToMoney) {
        this.currentGoldToMoney = currentGoldToMoney;
    }

    public void setDelayCloseSecond(int delayCloseSecond) {
        this.delayCloseSecond = delayCloseSecond;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleLogo(String titleLogo) {
        this.titleLogo = titleLogo;
    }

    public void setTitleLogoAnim(int titleLogoAnim) {
        this.titleLogoAnim = titleLogoAnim;
    }

    /**
     * Interface used only as a constant holder; GOLD is implicitly public, static and final.
     */
    public interface TITLE_LOGO_ANIM {
        int GOLD = 1;
    }
}
