/*
 * Holds a title that can be set; the class offers no getter.
 */
package unnamed;

/**
 * 主题详情的一项
 */
public class ThemeItem {
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
