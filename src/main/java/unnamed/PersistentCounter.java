/*
 * Counter held in a single process-wide instance. Its value is read from a KvStoreProvider store
 * when the instance is built and written back on every increment, so it carries over when the app
 * restarts. getInstance hands out the instance from the holder class, which the JVM creates on
 * first access.
 */
package unnamed;

import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 单例的计数器类
 * 在APP退出后重新进入不会归零.
 */
public final class PersistentCounter {

    private static final String countKey = StringDecoder.decode("");

    private final AtomicLong count = new AtomicLong(0);



    /**
     * 利用静态内部类特性实现单例，类似饿汉式。
     * */
    public static class InstanceHolder {
        private static final PersistentCounter INSTANCE = new PersistentCounter();

        private InstanceHolder(){
        }

        public  static  PersistentCounter getInstance(){
            return INSTANCE;
        }
    }
    public static  PersistentCounter getInstance(){
       return InstanceHolder.getInstance();
    }


    /**
     * Returns the value held in memory; the store is not read again here.
     */
    public long getCount() {
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("")+count);
        return count.get();
    }

    public void increment() {
        // The in-memory increment is atomic, and the new value is written to the store right after
        // it.
        long newCnt = count.incrementAndGet();
        KvStoreProvider.getKvStore(StringDecoder.decode("")).encode(countKey, newCnt);
        LogUtils.logd(StringDecoder.decode(""), StringDecoder.decode("")+ newCnt);
    }


    private PersistentCounter() {
        count.set(KvStoreProvider.getKvStore(StringDecoder.decode("")).decodeLong(StringDecoder.decode(""), 0));
    }
}
