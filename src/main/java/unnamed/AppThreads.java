package unnamed;

/** 主线程与工作线程的调度，与 ThreadUtils 相同 */
public class AppThreads extends ThreadUtils {
}
