package unnamed;

/**
 * Button点击事件的监听者
 */

public interface ButtonClickListener {
    /**
     * 当Button被点击时的处理事件
     *
     * @param id    被点击的是哪个Button
     */
    void onButtonClick(int id);
}
