/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), written from this app's callers.
 * The handle a header gets in onInitialized (also usable as the renamed aliases in package unnamed).
 */
package com.scwang.smartrefresh.layout.api;

import unnamed.RefreshAnimator;
import unnamed.lt0;

public interface RefreshKernel extends RefreshAnimator, lt0 {
    RefreshLayout getRefreshLayout();
}
