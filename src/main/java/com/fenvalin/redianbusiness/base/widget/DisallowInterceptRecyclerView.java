/*
 * A RecyclerView that stops its parent from taking over any gesture that starts on it, so an
 * enclosing scrolling or paging container leaves those touches alone.
 */
package com.fenvalin.redianbusiness.base.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class DisallowInterceptRecyclerView extends RecyclerView {
    public DisallowInterceptRecyclerView(Context context) {
        super(context);
    }

    public DisallowInterceptRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DisallowInterceptRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // This request is sent again on every event because a parent clears it at the start of
        // each new gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(e);
    }
}
