/*
 * finishLoading cancels whichever toast ToastUtils is showing, not one particular toast.
 */
package unnamed;

import com.blankj.utilcode.util.ToastUtils;

/** 广告流程的辅助：广告有了结果时收起“加载中”的提示 */
public class AdHelper {

    public static void finishLoading() {
        ToastUtils.cancel();
    }
}
