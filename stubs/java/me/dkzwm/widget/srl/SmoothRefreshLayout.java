/*
 * Stands in for SmoothRefreshLayout (me.dkzwm.widget.srl): holds one content view between a header
 * and a footer (IRefreshView). Pulling the content down at its top shows the header, pulling it up
 * at its end shows the footer; released past the refresh offset it starts a refresh or a load-more
 * and tells the listener, and refreshComplete closes it again. All ratios are fractions of the
 * header's (footer's) height. There is no over-scroll bounce.
 */
package me.dkzwm.widget.srl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import me.dkzwm.widget.srl.extra.IRefreshView;
import me.dkzwm.widget.srl.indicator.IIndicator;

/**
 * Only raw touch events drive the pull here, with the finger's movement applied one to one; the
 * library also works through nested scrolling and slows the pull by a resistance factor.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class SmoothRefreshLayout extends ViewGroup {
    private static final byte SR_STATUS_INIT = 1;
    public static final byte SR_STATUS_PREPARE = 2;
    private static final byte SR_STATUS_REFRESHING = 3;
    private static final byte SR_STATUS_LOADING_MORE = 4;
    private static final byte SR_STATUS_COMPLETE = 5;

    private IRefreshView header;
    private IRefreshView footer;
    /** The header or footer of the pull under way. */
    private IRefreshView active;
    private View scrollTarget;
    private RefreshingListenerAdapter listener;
    private byte status = SR_STATUS_INIT;
    private boolean disableRefresh;
    private boolean disableLoadMore;
    private boolean noMoreData;
    private boolean keepRefreshView = true;
    private boolean refreshSuccessful = true;
    private float ratioToRefresh = 1f;
    private float ratioOfFooterToRefresh = 1f;
    private float ratioToKeepHeader = 1f;
    private float maxMoveRatioOfHeader = 2f;
    private float maxMoveRatioOfFooter = 2f;
    private static final int DURATION_TO_CLOSE = 500;
    /** Positive: the header is pulled out this far; negative: the footer is. */
    private int offset;
    private final Indicator indicator = new Indicator();
    private float lastY;
    private boolean touched;
    private boolean dragging;
    private ValueAnimator animator;

    public SmoothRefreshLayout(Context context) {
        super(context);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHeaderView(IRefreshView header) {
        this.header = replace(this.header, header);
    }

    public void setFooterView(IRefreshView footer) {
        this.footer = replace(this.footer, footer);
    }

    private IRefreshView replace(IRefreshView old, IRefreshView view) {
        if (old != null) {
            removeView(old.getView());
        }
        addView(view.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setScrollTargetView(View view) {
        scrollTarget = view;
    }

    /** The view whose scrolling decides whether a pull can start: set, or else the content. */
    private View scrollTarget() {
        if (scrollTarget != null) {
            return scrollTarget;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isEdge(child)) {
                return child;
            }
        }
        return this;
    }

    private boolean isEdge(View child) {
        return (header != null && child == header.getView()) || (footer != null && child == footer.getView());
    }

    public void setOnRefreshListener(RefreshingListenerAdapter listener) {
        this.listener = listener;
    }

    public void setDisableRefresh(boolean disable) {
        disableRefresh = disable;
    }

    public void setDisableLoadMore(boolean disable) {
        disableLoadMore = disable;
    }

    public boolean isDisabledLoadMore() {
        return disableLoadMore;
    }

    /** No more data: the footer is not pulled out any more. */
    public void setEnableNoMoreData(boolean enable) {
        noMoreData = enable;
    }

    /** Keeps the header (footer) out while refreshing (loading); else it closes and the work goes on. */
    public void setEnableKeepRefreshView(boolean enable) {
        keepRefreshView = enable;
    }

    /** Without over-scroll in this stand-in, nothing to switch. */
    public void setEnableOverScroll(boolean enable) {
    }

    public void setMaxOverScrollDuration(int duration) {
    }

    public void setMinOverScrollDuration(int duration) {
    }

    public void setRatioToRefresh(float ratio) {
        ratioToRefresh = ratio;
    }

    public void setRatioOfFooterToRefresh(float ratio) {
        ratioOfFooterToRefresh = ratio;
    }

    public void setRatioToKeepHeader(float ratio) {
        ratioToKeepHeader = ratio;
    }

    public void setMaxMoveRatioOfHeader(float ratio) {
        maxMoveRatioOfHeader = ratio;
    }

    public void setMaxMoveRatioOfFooter(float ratio) {
        maxMoveRatioOfFooter = ratio;
    }

    public int getDurationToCloseHeader() {
        return DURATION_TO_CLOSE;
    }

    /** A refresh here starts when the finger is lifted, never during the pull. */
    public boolean isEnabledPullToRefresh() {
        return false;
    }

    public boolean isRefreshSuccessful() {
        return refreshSuccessful;
    }

    public void refreshComplete() {
        refreshComplete(true);
    }

    public void refreshComplete(boolean isSuccessful) {
        refreshComplete(isSuccessful, 0);
    }

    /** Ends the refresh or load-more after delay ms: the view is told, then closes. */
    public void refreshComplete(final boolean isSuccessful, long delay) {
        if (delay <= 0) {
            complete(isSuccessful);
        } else {
            postDelayed(() -> complete(isSuccessful), delay);
        }
    }

    private void complete(boolean isSuccessful) {
        refreshSuccessful = isSuccessful;
        if (status != SR_STATUS_REFRESHING && status != SR_STATUS_LOADING_MORE) {
            return;
        }
        status = SR_STATUS_COMPLETE;
        active.onRefreshComplete(this, isSuccessful);
        if (offset == 0) {
            reset();
        } else {
            animateTo(0, DURATION_TO_CLOSE);
        }
    }

    private void reset() {
        status = SR_STATUS_INIT;
        if (active != null) {
            active.onReset(this);
        }
    }

    private static int height(IRefreshView view) {
        int custom = view.getCustomHeight();
        return custom > 0 ? custom : view.getView().getMeasuredHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                touched = true;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (!dragging && canDrag(dy)) {
                    dragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (dragging) {
                    moveBy(Math.round(dy));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = false;
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean canDrag(float dy) {
        if (status != SR_STATUS_INIT || (animator != null && animator.isRunning())) {
            return false;
        }
        View target = scrollTarget();
        if (dy > 0) {
            return header != null && !disableRefresh && !target.canScrollVertically(-1);
        }
        return dy < 0 && footer != null && !disableLoadMore && !noMoreData && !target.canScrollVertically(1);
    }

    private void moveBy(int dy) {
        boolean headerSide = status == SR_STATUS_INIT ? dy > 0 : active == header;
        if (headerSide) {
            setOffset(Math.max(0, Math.min(offset + dy, (int) (maxMoveRatioOfHeader * height(header)))));
        } else {
            setOffset(Math.min(0, Math.max(offset + dy, -(int) (maxMoveRatioOfFooter * height(footer)))));
        }
    }

    private void setOffset(int newOffset) {
        if (newOffset == offset) {
            return;
        }
        if (status == SR_STATUS_INIT) {
            active = newOffset > 0 ? header : footer;
            status = SR_STATUS_PREPARE;
            active.onRefreshPrepare(this);
        }
        indicator.last = Math.abs(offset);
        indicator.current = Math.abs(newOffset);
        indicator.toRefresh = (int) ((active == header ? ratioToRefresh : ratioOfFooterToRefresh) * height(active));
        offset = newOffset;
        active.onRefreshPositionChanged(this, status, indicator);
        requestLayout();
    }

    private void release() {
        active.onFingerUp(this, indicator);
        if (Math.abs(offset) < indicator.toRefresh) {
            animateTo(0, DURATION_TO_CLOSE);
            return;
        }
        boolean refresh = active == header;
        status = refresh ? SR_STATUS_REFRESHING : SR_STATUS_LOADING_MORE;
        active.onRefreshBegin(this, indicator);
        // The footer is always kept out at its full height while loading, as there is no
        // counterpart here to the library's setRatioToKeepFooter.
        int keep = !keepRefreshView ? 0 : refresh ? (int) (ratioToKeepHeader * height(header)) : -height(footer);
        animateTo(keep, DURATION_TO_CLOSE);
        if (listener != null) {
            if (refresh) {
                listener.onRefreshing();
            } else {
                listener.onLoadingMore();
            }
        }
    }

    private void animateTo(int target, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target).setDuration(duration);
        animator.addUpdateListener(animation -> setOffset((Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && offset == 0 && (status == SR_STATUS_PREPARE || status == SR_STATUS_COMPLETE)) {
                    reset();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (header != null && child == header.getView()) {
                child.layout(0, offset - h, w, offset);
            } else if (footer != null && child == footer.getView()) {
                child.layout(0, height + offset, w, height + offset + h);
            } else {
                int top = getPaddingTop() + offset;
                child.layout(getPaddingLeft(), top, getPaddingLeft() + w, top + h);
            }
        }
    }

    private class Indicator implements IIndicator {
        int current;
        int last;
        int toRefresh;

        @Override
        public int getCurrentPos() {
            return current;
        }

        @Override
        public int getLastPos() {
            return last;
        }

        @Override
        public int getOffsetToRefresh() {
            return toRefresh;
        }

        @Override
        public boolean hasJustLeftStartPosition() {
            return last == 0 && current > 0;
        }

        @Override
        public boolean hasTouched() {
            return touched;
        }
    }
}
