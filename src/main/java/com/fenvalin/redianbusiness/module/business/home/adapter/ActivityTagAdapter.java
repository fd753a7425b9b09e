/*
 * List adapter for a tag flow of activity labels: the caller supplies a list with onlyAddAll or
 * clearAndAddAll, and getView inflates one tag per item, with a colour that depends on the type
 * set through setType.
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

public class ActivityTagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {

    protected List<T> mDataList;
    private final Context mContext;
    private int mType;

    /**
     * No tag starts out selected.
     */
    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }

    public ActivityTagAdapter(Context context) {
        mContext = context;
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
    public View getView(int position, View view, ViewGroup parent) {
        // A new view is inflated on each call; the recycled view passed in is not reused.
        View tagView = LayoutInflater.from(mContext).inflate(R.layout.item_activity_tag, null);
        TextView tvTag = tagView.findViewById(R.id.tv_tag);

        T item = mDataList.get(position);
        // Only String items set text; an item of any other type keeps the text from the layout.
        if(item instanceof String){
            tvTag.setText((String)item);
        }

        // Type 2 uses the enabled tag colour; every other value, including the default 0, uses the
        // red one.
        if(mType==2){
            tvTag.setTextColor(mContext.getResources().getColor(R.color.color_tag_enable));
        }else{
            tvTag.setTextColor(mContext.getResources().getColor(R.color.color_EA3130));
        }

        return tagView;
    }


    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show after the
     * next notify; null becomes an empty list.
     */
    public void onlyAddAll(List<T> dataList) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Empties the list held so far unless it is dataList itself, then adopts dataList.
     */
    public void clearAndAddAll(List<T> dataList) {
        if (mDataList != dataList) {
            mDataList.clear();
        }
        onlyAddAll(dataList);
    }

    /**
     * Takes effect only when views are next built, since it does not notify the adapter.
     */
    public void setType(int type){
        mType = type;
    }

}
