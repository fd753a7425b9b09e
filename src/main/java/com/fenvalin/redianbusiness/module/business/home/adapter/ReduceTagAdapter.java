/*
 * A plain BaseAdapter that supplies tag views to the hhl tag library. Each element is shown in
 * item_reduce_tag's text view when it is a String. isSelectedPosition answers false for every
 * position, so no tag starts out selected.
 */
package com.fenvalin.redianbusiness.module.business.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hhl.library.OnInitSelectedPosition;
import com.fenvalin.redianbusiness.base.R;

import java.util.ArrayList;
import java.util.List;

public class ReduceTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    private final Context mContext;
    protected List<T> mDataList;
    private int mType;

    public ReduceTagAdapter(Context context) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates a new view on every call and ignores convertView; with a null parent the
        // layout's root layout params are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reduce_tag, null);
        TextView tvTag = view.findViewById(R.id.tv_tag);

        Object object = mDataList.get(position);

        // Non-String elements leave tv_tag with whatever text the layout defines.
        if (object instanceof String) {
            tvTag.setText((String) object);
        }

        return view;
    }

    /**
     * Keeps the caller's list object itself, not a copy, so later changes to it appear on the next
     * notifyDataSetChanged; a null list becomes an empty one.
     */
    public void onlyAddAll(List<T> dataList) {
        if (null == dataList) {
            dataList = new ArrayList<>();
        }
        mDataList = dataList;
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<T> dataList) {
        // clear() empties the list object currently held, which is also the list an earlier caller
        // passed in; if dataList is that same object, it is emptied before being set.
        mDataList.clear();
        onlyAddAll(dataList);
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
