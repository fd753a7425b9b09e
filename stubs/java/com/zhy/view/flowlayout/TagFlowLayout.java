/*
 * Stands in for the zhy FlowLayout library (com.zhy.view.flowlayout): the adapter's tags in wrapping
 * rows. A tap toggles the tag's selection (setSelected), at most maxSelectCount at a time (with 1 a
 * new tap moves it; -1 for no limit), then tells the OnTagClickListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A tag's selection is set on the adapter's own view; the library wraps each tag in a checkable
 * TagView, sets its checked state and calls the adapter's onSelected or unSelected.
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new LinkedHashSet<>();
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        selected.clear();
        onChanged();
    }

    /** Makes the tags again from the adapter's list. */
    @SuppressWarnings("unchecked")
    public void onChanged() {
        removeAllViews();
        for (Iterator<Integer> it = selected.iterator(); it.hasNext(); ) {
            if (it.next() >= adapter.getCount()) {
                it.remove();
            }
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(v -> onTagClick(v, position));
            addView(tag);
        }
    }

    private void onTagClick(View tag, int position) {
        if (selected.remove(position)) {
            tag.setSelected(false);
        } else if (maxSelectCount == 1) {
            for (Integer other : selected) {
                getChildAt(other).setSelected(false);
            }
            selected.clear();
            selected.add(position);
            tag.setSelected(true);
        } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
            selected.add(position);
            tag.setSelected(true);
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tag, position, this);
        }
    }

    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
