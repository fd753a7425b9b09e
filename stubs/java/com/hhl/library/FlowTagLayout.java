/*
 * Stands in for the hhl FlowTagLayout library (com.hhl.library): the views of a ListAdapter in
 * wrapping rows (the zhy FlowLayout stand-in lays them out), made again whenever the adapter's data
 * changes. In single-check mode a tap selects that tag alone (a second tap clears it), selected
 * tags show setSelected, and the listener gets the selected positions.
 */
package com.hhl.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

public class FlowTagLayout extends FlowLayout {
    public static final int FLOW_TAG_CHECKED_SINGLE = 1;

    private ListAdapter adapter;
    private int checkedMode;
    private final List<Integer> selected = new ArrayList<>();
    private OnTagSelectListener onTagSelectListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reload();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setTagCheckedMode(int mode) {
        checkedMode = mode;
    }

    public void setOnTagSelectListener(OnTagSelectListener listener) {
        onTagSelectListener = listener;
    }

    private void reload() {
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(i, null, this);
            final int position = i;
            if (checkedMode == FLOW_TAG_CHECKED_SINGLE && selected.isEmpty() && adapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) adapter).isSelectedPosition(i)) {
                selected.add(i);
            }
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(v -> onTagClick(position));
            addView(tag);
        }
    }

    private void onTagClick(int position) {
        if (checkedMode != FLOW_TAG_CHECKED_SINGLE) {
            return;
        }
        boolean wasSelected = selected.contains(position);
        selected.clear();
        if (!wasSelected) {
            selected.add(position);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
        if (onTagSelectListener != null) {
            onTagSelectListener.onItemSelect(this, new ArrayList<>(selected));
        }
    }
}
