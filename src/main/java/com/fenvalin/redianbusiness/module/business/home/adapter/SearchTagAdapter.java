/*
 * Supplies tag views to a list widget from a generic list of items. Each position inflates
 * item_search_tag and puts a String item into its tv_tag text. The data list is replaced as a
 * whole through onlyAddAll or clearAndAddAll, and each of these triggers a redraw.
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

public class SearchTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {
    private final Context mContext;
    protected List<T> mDataList;
    private int mType;

    public SearchTagAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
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
        // A new view is inflated on every call and convertView is ignored, so no row view is
        // reused.
        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_tag, null);
        TextView tagText = convertView.findViewById(R.id.tv_tag);
        T t = mDataList.get(position);
        // Items that are not Strings leave the text as the layout defines it.
        if (t instanceof String) {
            tagText.setText((String) t);
        }
        return convertView;
    }


    @Override
    public boolean isSelectedPosition(final int position) {
        // No tag starts out selected.
        return false;
    }


    public void onlyAddAll(List<T> list) {
        // The given list itself becomes the backing data. A null argument yields an empty list, so
        // getCount returns 0 rather than failing.
        mDataList = (null == list) ? (new ArrayList<T>()) : list;
        notifyDataSetChanged();
    }

    public void clearAndAddAll(List<T> list) {
        mDataList.clear();
        onlyAddAll(list);
    }

    public void setType(int type) {
        mType = type;
    }
}
