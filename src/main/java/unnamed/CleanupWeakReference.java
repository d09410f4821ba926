package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.WeakReference;

/**
 * Weak reference registered with the reference queue of a {@link ReferenceCleaner}.
 *
 * 注册到 {@link ReferenceCleaner} 引用队列上的弱引用。
 *
 * @param <T> the type of the referent
 *           指代对象的类型
 */
@GwtIncompatible
public abstract class CleanupWeakReference<T> extends WeakReference<T> implements Action {
    /**
     * Creates a new cleanup weak reference of the given referent, to be cleaned up by the given
     * reference cleaner.
     * 创建一个给定关联的新的清理弱引用，将由给定的参考清理器清理。
     */
    public CleanupWeakReference(T referent, ReferenceCleaner cleaner) {
        super(referent, cleaner.referenceQueue);
        cleaner.cleanUp();
    }
}
