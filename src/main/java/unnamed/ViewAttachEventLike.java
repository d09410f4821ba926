package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

/** An attach-state event of a {@link View}: the view it came from. */
public abstract class ViewAttachEventLike {
    @NonNull
    public abstract View view();
}
