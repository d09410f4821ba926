package unnamed;

/**
 * 条件选择器确定回调（时间选择器不用）
 */
public interface PickerListener {
}
