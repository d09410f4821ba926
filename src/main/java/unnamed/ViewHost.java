package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Where a {@link LayoutViewHolder} is shown: its context and the parent its layout is inflated for. */
public interface ViewHost {
    Context getContext();

    ViewGroup getContainer();
}
