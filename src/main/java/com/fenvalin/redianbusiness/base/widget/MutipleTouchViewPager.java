/*
 * A ViewPager that remembers whether a child has blocked its touch interception and lifts that
 * block for multi-finger events, letting the pager act on them too.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 支持多点触摸的 ViewPager
 *
 */
public class MutipleTouchViewPager extends ViewPager {

    /**
     * Holds the last value passed to requestDisallowInterceptTouchEvent on this view, including
     * the temporary changes made in dispatchTouchEvent.
     */
    private boolean mIsDisallowIntercept = false;

    public MutipleTouchViewPager(Context context) {
        super(context);
    }

    public MutipleTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        mIsDisallowIntercept = disallowIntercept;
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 多指触摸且子 View 禁止了拦截时，分发期间临时允许拦截，分发后再恢复禁止拦截
        if (ev.getPointerCount() > 1 && mIsDisallowIntercept) {
            requestDisallowInterceptTouchEvent(false);
            boolean handled = super.dispatchTouchEvent(ev);
            // Restoring true keeps the child's block in place for later single-finger events.
            requestDisallowInterceptTouchEvent(true);
            return handled;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }
}
