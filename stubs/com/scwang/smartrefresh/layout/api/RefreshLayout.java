/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's callers.
 * The refresh layout as listeners and headers see it. It extends the renamed aliases the
 * callers use for the same type (package unnamed), so it can be passed as any of them.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import unnamed.RefreshController;
import unnamed.RefreshLayoutHandle;
import unnamed.RefreshOwner;
import unnamed.mt0;

public interface RefreshLayout extends RefreshController, mt0, RefreshLayoutHandle, RefreshOwner {
    RefreshState getState();

    boolean autoRefresh();

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
