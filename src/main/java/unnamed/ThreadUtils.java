package unnamed;

/** 线程调度，与 ThreadUtils3 相同 */
public class ThreadUtils extends ThreadUtils3 {
}
