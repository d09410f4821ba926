/*
 * Plain data holder for one main tab, with a title, selected and unselected icons, type, url,
 * style, ordering index, show type and a red-dot flag. @Keep stops code shrinking from removing or
 * renaming the class and its members. The red dot is stored as an int, read as a boolean through
 * isShowRedPoint and reset by clearRedPoint.
 */
package com.obraren.tools.bean;

import androidx.annotation.Keep;

import unnamed.StringDecoder;

@Keep
public class MainTabBean {
    private int id;
    private String title;
    private String iconUnSelect;
    private String iconSelected;
    private int type;
    private String url;
    private String style;
    /**
     * The value 1 means the red dot is shown; any other value reads as hidden in isShowRedPoint.
     */
    private int isShowRedPoint;
    private int index;
    private int showType;
    /**
     * No setter exists in this class for this field, and it starts as false.
     */
    private boolean isBigIcon;

    public String getIconSelected() {
        return iconSelected;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Returns the raw int, unlike isShowRedPoint, which turns it into a boolean.
     */
    public int getIsShowRedPoint() {
        return isShowRedPoint;
    }

    public int getShowType() {
        return showType;
    }

    public String getStyle() {
        return style;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isBigIcon() {
        return isBigIcon;
    }

    public boolean isShowRedPoint(){
        // Only exactly 1 counts as shown, so values such as 2 or -1 read as false.
        return isShowRedPoint == 1;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public void clearRedPoint(){
        // Writes 0, so isShowRedPoint returns false afterwards.
        setIsShowRedPoint(0);
    }
    public void setIsShowRedPoint(int isShowRedPoint) {
        this.isShowRedPoint = isShowRedPoint;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Joins the fields in a fixed order; each string field is followed by a closing quote and
        // the text ends with a brace, and isBigIcon is left out.
        return StringDecoder.select("") + id + StringDecoder.select("") + title + '\'' +
                StringDecoder.select("") + type + StringDecoder.select("") + iconUnSelect + '\'' +
                StringDecoder.select("") + iconSelected + '\'' +
                StringDecoder.select("") + url + '\'' +
                StringDecoder.select("") + isShowRedPoint +
                StringDecoder.select("") + index +
                StringDecoder.select("") + showType +
                StringDecoder.select("") + style + '\'' +
                '}';
    }
}
