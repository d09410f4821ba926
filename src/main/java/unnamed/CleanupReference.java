/*
 * Phantom reference registered on a cleaner's queue; every construction also makes the cleaner
 * process references already queued.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.lang.ref.PhantomReference;

@GwtIncompatible
public abstract class CleanupReference<T> extends PhantomReference<T> implements Action {
    public CleanupReference(T referent, ReferenceCleaner cleaner) {
        super(referent, cleaner.referenceQueue);
        cleaner.cleanUp();
    }
}
