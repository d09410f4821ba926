/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout),
 * written from this app's callers. A ViewGroup holding a content child and a header child
 * (a RefreshHeader, or the renamed header types unnamed.SwipeHolder / unnamed.jt0; when none is
 * given, one from the default creator, else a ClassicsHeader). Pulling the content down past the
 * header's height (or autoRefresh()) starts a refresh and calls the refresh listener;
 * finishRefresh() ends it and goes back to None once the header's onFinish delay has passed
 * (at once when it returns 0). Pulling up at the bottom with load-more enabled calls the
 * load-more listener; finishLoadMore() ends that. There is no footer view.
 * Obfuscated names the callers use: o0oOoOoo = setOnRefreshListener (unnamed.RefreshListener),
 * oOoo0 = setOnLoadMoreListener, o0OoooO0 = finishRefresh, oO0OoOOO = setEnableRefresh,
 * oooOOOOo = setEnableLoadMore, oOO0oOo = finishLoadMore, oOoOOo = finishLoadMoreWithNoMoreData.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import unnamed.RefreshListener;
import unnamed.SwipeHolder;
import unnamed.jt0;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int NO_LISTENER_FINISH_MS = 3000;

    private static DefaultRefreshHeaderCreator headerCreator;

    private final int touchSlop;
    private final int defaultBarHeight;
    private final RefreshKernel kernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };
    private final Runnable settleFinish = this::settleFinish;

    private Header header;
    private View content;
    private int headerHeight;
    private boolean headerInitialized;
    private int spinner;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore;
    private boolean loadMoreSetManually;
    private boolean noMoreData;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private float downY;
    private boolean dragging;
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultBarHeight = (int) (60 * context.getResources().getDisplayMetrics().density + 0.5f);
        headerHeight = defaultBarHeight;
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    // ---- listeners and switches ----

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout o0oOoOoo(final RefreshListener listener) {
        return setOnRefreshListener(listener == null ? null : listener::onRefresh);
    }

    public RefreshLayout oOoo0(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!loadMoreSetManually && listener != null) {
            enableLoadMore = true;
        }
        return this;
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout oO0OoOOO(boolean enabled) {
        return setEnableRefresh(enabled);
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        loadMoreSetManually = true;
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout oooOOOOo(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    // ---- refresh ----

    @Override
    public boolean autoRefresh() {
        ensureHeader();
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        // Here the spinner jumps straight to the header height, and the refresh starts in the same
        // call; the library instead animates the header into view before it refreshes.
        moveSpinner(headerHeight, false);
        setState(RefreshState.ReleaseToRefresh);
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public RefreshLayout finishRefresh(boolean success) {
        if (state != RefreshState.Refreshing) {
            return this;
        }
        removeCallbacks(settleFinish);
        setState(RefreshState.RefreshFinish);
        int delay = header == null ? 0 : header.finish(this, success);
        if (delay > 0) {
            postDelayed(settleFinish, delay);
        } else {
            settleFinish();
        }
        return this;
    }

    public RefreshLayout o0OoooO0() {
        return finishRefresh();
    }

    private void startRefresh() {
        moveSpinner(headerHeight, false);
        if (header != null) {
            header.released(this, headerHeight, maxDrag());
        }
        setState(RefreshState.Refreshing);
        if (header != null) {
            header.startAnimator(this, headerHeight, maxDrag());
        }
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            postDelayed(this::finishRefresh, NO_LISTENER_FINISH_MS);
        }
    }

    private void settleFinish() {
        if (state == RefreshState.RefreshFinish) {
            // The content snaps back to 0 at once; the library animates this rebound, and the same
            // difference holds for every other moveSpinner call made outside a drag.
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
    }

    // ---- load more ----

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading) {
            setState(RefreshState.LoadFinish);
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
        return this;
    }

    public RefreshLayout oOO0oOo() {
        return finishLoadMore();
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        // Nothing in this stub ever clears this flag, so once it is set, pulling up never loads
        // again; the library offers calls that reset it.
        noMoreData = true;
        return this;
    }

    public RefreshLayout oOoOOo() {
        return finishLoadMoreWithNoMoreData();
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData;
    }

    private void startLoadMore() {
        // There is no footer, so this only shifts the content up by one bar height and leaves
        // blank space below it, unlike the library, which shows a load-more footer there.
        moveSpinner(-defaultBarHeight, false);
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        } else {
            postDelayed(this::finishLoadMore, NO_LISTENER_FINISH_MS);
        }
    }

    // ---- state and spinner ----

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) {
            return;
        }
        state = newState;
        if (header != null) {
            header.stateChanged(this, old, newState);
        }
    }

    private int maxDrag() {
        return (int) (headerHeight * MAX_DRAG_RATE);
    }

    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        if (isDragging) {
            if (dragDirection > 0) {
                setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
            } else {
                setState(-offset >= defaultBarHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
            }
        }
        if (header != null && offset >= 0) {
            header.moving(isDragging, offset / (float) headerHeight, offset, headerHeight, maxDrag());
        }
        requestLayout();
        invalidate();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return isEnabled() && (enableRefresh || canLoadMore());
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfPulled(ev.getY());
                }
                if (dragging) {
                    float pulled = (ev.getY() - downY) * DRAG_RATE;
                    int offset = dragDirection > 0
                            ? (int) Math.max(0, Math.min(pulled, maxDrag()))
                            : (int) Math.min(0, Math.max(pulled, -defaultBarHeight * MAX_DRAG_RATE));
                    moveSpinner(offset, true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private void startDragIfPulled(float y) {
        if (state != RefreshState.None || !isEnabled()) {
            return;
        }
        float dy = y - downY;
        if (dy > touchSlop && enableRefresh && !canScroll(content, -1)) {
            ensureHeader();
            dragging = true;
            dragDirection = 1;
            downY += touchSlop;
        } else if (dy < -touchSlop && canLoadMore() && !canScroll(content, 1)) {
            dragging = true;
            dragDirection = -1;
            downY -= touchSlop;
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else {
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
    }

    /** Whether the view, or a shown view inside it, can still scroll that way (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ---- children, measure, layout ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeader();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureHeader();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(settleFinish);
    }

    private void findParts() {
        if (header != null && header.view.getParent() != this) {
            header = null;
            headerInitialized = false;
        }
        if (content != null && content.getParent() != this) {
            content = null;
        }
        for (int i = 0; i < getChildCount() && (header == null || content == null); i++) {
            View child = getChildAt(i);
            Header h = header == null ? Header.of(child) : null;
            if (h != null) {
                header = h;
            } else if (content == null && (header == null || child != header.view)) {
                content = child;
            }
        }
    }

    private void ensureHeader() {
        findParts();
        if (header != null) {
            return;
        }
        RefreshHeader made = headerCreator != null
                ? headerCreator.createRefreshHeader(getContext(), this)
                : new ClassicsHeader(getContext());
        View view = made.getView();
        if (view.getParent() == null) {
            addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        header = Header.of(view);
        if (header == null) {
            header = Header.of(made);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findParts();
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (header != null && child == header.view) {
                LayoutParams lp = child.getLayoutParams();
                int childWidth = getChildMeasureSpec(widthMeasureSpec, padH, lp.width);
                int childHeight = lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidth, childHeight);
                int measured = child.getMeasuredHeight() > 0 ? child.getMeasuredHeight() : defaultBarHeight;
                if (measured != headerHeight || !headerInitialized) {
                    headerHeight = measured;
                    headerInitialized = true;
                    header.initialized(kernel, headerHeight, maxDrag());
                }
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = Math.max(width, child.getMeasuredWidth());
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width + padH, widthMeasureSpec),
                resolveSize(height + padV, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            if (header != null && child == header.view) {
                if (header.style() == SpinnerStyle.Scale) {
                    child.layout(left, top, left + w, top + Math.max(spinner, 0));
                } else {
                    int bottom = top + Math.max(spinner, 0);
                    child.layout(left, bottom - headerHeight, left + w, bottom);
                }
            } else {
                int y = child == content ? top + spinner : top;
                child.layout(left, y, left + w, y + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    /** One header, whichever of the three header types it implements. */
    private abstract static class Header {
        final View view;

        Header(View view) {
            this.view = view;
        }

        abstract SpinnerStyle style();

        abstract void initialized(RefreshKernel kernel, int height, int maxDrag);

        abstract void moving(boolean isDragging, float percent, int offset, int height, int maxDrag);

        abstract void released(RefreshLayout layout, int height, int maxDrag);

        abstract void startAnimator(RefreshLayout layout, int height, int maxDrag);

        abstract void stateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState);

        abstract int finish(RefreshLayout layout, boolean success);

        static Header of(Object o) {
            if (o instanceof RefreshHeader) {
                final RefreshHeader h = (RefreshHeader) o;
                return new Header(h.getView()) {
                    SpinnerStyle style() { return h.getSpinnerStyle(); }
                    void initialized(RefreshKernel k, int ht, int m) { h.onInitialized(k, ht, m); }
                    void moving(boolean d, float p, int o, int ht, int m) { h.onMoving(d, p, o, ht, m); }
                    void released(RefreshLayout l, int ht, int m) { h.onReleased(l, ht, m); }
                    void startAnimator(RefreshLayout l, int ht, int m) { h.onStartAnimator(l, ht, m); }
                    void stateChanged(RefreshLayout l, RefreshState a, RefreshState b) { h.onStateChanged(l, a, b); }
                    int finish(RefreshLayout l, boolean s) { return h.onFinish(l, s); }
                };
            }
            if (o instanceof SwipeHolder) {
                final SwipeHolder h = (SwipeHolder) o;
                return new Header(h.getView()) {
                    SpinnerStyle style() { return h.getSpinnerStyle(); }
                    void initialized(RefreshKernel k, int ht, int m) { h.onInitialized(k, ht, m); }
                    void moving(boolean d, float p, int o, int ht, int m) { h.onMoving(d, p, o, ht, m); }
                    void released(RefreshLayout l, int ht, int m) { h.oo0o0000(l, ht, m); }
                    void startAnimator(RefreshLayout l, int ht, int m) { h.ooooO00(l, ht, m); }
                    void stateChanged(RefreshLayout l, RefreshState a, RefreshState b) { h.onStateChanged(l, a, b); }
                    int finish(RefreshLayout l, boolean s) { return h.onFinish(l, s); }
                };
            }
            if (o instanceof jt0) {
                final jt0 h = (jt0) o;
                return new Header(h.getView()) {
                    SpinnerStyle style() { return h.getSpinnerStyle(); }
                    void initialized(RefreshKernel k, int ht, int m) { h.oOo00O00(k, ht, m); }
                    void moving(boolean d, float p, int o, int ht, int m) { h.o000OoO(d, p, o, ht, m); }
                    void released(RefreshLayout l, int ht, int m) { h.oo0o0000(l, ht, m); }
                    void startAnimator(RefreshLayout l, int ht, int m) { h.ooooO00(l, ht, m); }
                    void stateChanged(RefreshLayout l, RefreshState a, RefreshState b) { h.o00Ooo0o(l, a, b); }
                    int finish(RefreshLayout l, boolean s) { return h.oo0o0oO(l, s); }
                };
            }
            return null;
        }
    }
}
