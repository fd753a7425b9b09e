/*
 * Stands in for SmartRefreshLayout (com.scwang.smart): holds one content view that follows the
 * finger when pulled down at its top or up at its end. Released past 60dp it starts a refresh or a
 * load-more and tells the listener; with auto load-more, a RecyclerView content scrolled to its end
 * starts one too. finishRefresh / finishLoadMore end them. No header or footer is drawn.
 */
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * The threshold here is a fixed 60dp rather than one based on header or footer height, and
 * finishRefresh and finishLoadMore only clear the busy flag, with no finishing animation.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final float trigger;
    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    /**
     * Off until setEnableAutoLoadMore(true); the library turns auto load-more on by default.
     */
    private boolean autoLoadMore;
    private boolean noMoreData;
    private boolean busy;
    private boolean dragging;
    private float lastY;
    private float pulled;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        trigger = 60 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View content = content();
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (autoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && !busy && listener != null;
    }

    private void loadMore() {
        if (canLoadMore()) {
            busy = true;
            listener.onLoadMore(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulled = 0;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (!dragging && !busy && listener != null
                        && ((dy > 0 && !content.canScrollVertically(-1)) || (dy < 0 && canLoadMore() && !content.canScrollVertically(1)))) {
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    pulled = pulled > 0 ? Math.max(0, pulled + dy) : pulled < 0 ? Math.min(0, pulled + dy) : dy;
                    content.setTranslationY(Math.max(-2 * trigger, Math.min(2 * trigger, pulled)) / 2);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    content.animate().translationY(0).start();
                    if (pulled >= trigger) {
                        busy = true;
                        listener.onRefresh(this);
                    } else if (pulled <= -trigger) {
                        loadMore();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void finishRefresh() {
        busy = false;
    }

    public void finishLoadMore() {
        busy = false;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        autoLoadMore = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }
}
