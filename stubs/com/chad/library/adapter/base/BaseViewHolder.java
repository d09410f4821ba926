// Stand-in for BaseRecyclerViewAdapterHelper's BaseViewHolder (com.chad.library, not served): called members only.
package com.chad.library.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The row holder of {@link BaseQuickAdapter}. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    /** BRVAH's setGone: shows the view, or takes it out of the layout. */
    public BaseViewHolder oOo00O(int viewId, boolean visible) {
        itemView.findViewById(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
