/*
 * Binds a countdown callback to a TextView held weakly, so the binder does not keep the view
 * alive.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class CountdownTextBinder implements CountdownCallback {
    private WeakReference<TextView> mCountdownTvRef;

    public CountdownTextBinder(TextView countdownTv) {
        if (countdownTv != null) {
            this.mCountdownTvRef = new WeakReference<>(countdownTv);
        }
    }

    public TextView getTextView() {
        // Returns null when the binder was built with no view or the view has been garbage
        // collected; callers must check for it.
        return this.mCountdownTvRef == null ? null : this.mCountdownTvRef.get();
    }
}
