/*
 * Creates plain threads named by a prefix plus a running count, and logs each name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * 给指定线程池起名字
 */

public class NamedThreadFactory implements ThreadFactory {

    /**
     * 线程计数
     */
    private int threadCount;
    /**
     * 线程名称的前缀
     */
    private String namePrefix;

    /**
     * 根据前缀构造线程工厂
     */
    public NamedThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {

        Thread thread = new Thread(r);
        threadCount++;
        // The count rises before naming, so prefix "pool" gives "pool(1)", then "pool(2)".
        String threadName = namePrefix + "(" + threadCount + ")";
        thread.setName(threadName);
        DebugLogger.log("NameThreadFactory", "threadName=" + threadName);
        return thread;
    }

}
