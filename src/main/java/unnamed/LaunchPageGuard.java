/*
 * Lazily builds a Runnable check from the class set in SceneAdSdk's ad params and caches it in a
 * static field for later calls.
 */
package unnamed;

/**
 * <p>启动引导页守护类</p>
 */
public class LaunchPageGuard {

    private static Predicate2<Runnable> launchPageChecker = null;

    /**
     * 使用配置的启动页检测器检测任务
     * @param target Runnable任务
     * @return 检测器的结果；任务为空或没有检测器时为false
     */
    public static boolean checkLaunchPage(Runnable target) {
        if (target == null) {
            return false;
        } else { //创建对象
            if (launchPageChecker == null) {
                if (SceneAdSdk.getAdParams() == null ||
                        SceneAdSdk.getAdParams().getLaunchPageChecker() == null) {
                } else {
                    try {
                        // A class that cannot be instantiated, or is not a Predicate2, throws here
                        // and is swallowed; the field stays null, so the next call tries again.
                        launchPageChecker = (Predicate2<Runnable>) SceneAdSdk.getAdParams().getLaunchPageChecker().newInstance();
                    } catch (Exception e) {
                    }
                }
            }
            //开始检测
            return launchPageChecker != null && launchPageChecker.test(target);
        }
    }
}
