package unnamed;

/**
 * 条件选择器滚动回调（时间选择器不用）
 */
public interface OptionsListener {
}
