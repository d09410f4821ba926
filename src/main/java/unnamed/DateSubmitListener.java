/*
 * The listener receives no value, so the receiver must read the wheel's current selection itself.
 */
package unnamed;

/**
 * 滚轮选中项变化
 */
public interface DateSubmitListener {
    void onChanged();
}
