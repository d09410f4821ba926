package unnamed;

import com.google.common.annotations.GwtIncompatible;

/**
 * 通用执行动作
 */
@GwtIncompatible
public interface Action {
    /**
     * 执行动作
     */
    void perform();
}
